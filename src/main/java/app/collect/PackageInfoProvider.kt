/*
 * Looks up the named package's PackageInfo with GET_META_DATA on every call; an uninstalled
 * package makes PackageManager throw.
 */
package app.collect

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

internal class PackageInfoProvider(private val manager: PackageManagerHolder, private val packageName: String) : () -> PackageInfo {
    override fun invoke(): PackageInfo =
        manager.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
}
