/*
 * Maps the device's TelephonyManager phone type to the matching PhoneType value.
 */
package app.collect

import android.telephony.TelephonyManager

internal class PhoneTypeFactory(private val holder: TelephonyHolder) : () -> PhoneType {
    override fun invoke(): PhoneType =
            when (holder.manager.phoneType) {
                TelephonyManager.PHONE_TYPE_NONE -> NonePhone
                TelephonyManager.PHONE_TYPE_GSM -> GsmPhone
                TelephonyManager.PHONE_TYPE_CDMA -> CdmaPhone
                TelephonyManager.PHONE_TYPE_SIP -> SipPhone
                else -> throw Exception()
            }
}
