/*
 * Reads the PackageManager from a Context once, at construction, and keeps it.
 */
package app.collect

import android.content.Context
import android.content.pm.PackageManager

internal class PackageManagerHolder(context: Context) {
    val packageManager: PackageManager = context.packageManager
}
