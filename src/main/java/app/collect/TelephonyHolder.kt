/*
 * Fetches the TelephonyManager system service from a Context once and keeps it.
 */
package app.collect

import android.content.Context
import android.telephony.TelephonyManager

internal class TelephonyHolder(context: Context) {
    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
