/*
 * Phone kinds that the tests expect PhoneTypeFactory to map the four TelephonyManager types onto.
 */
package app.collect

internal sealed class PhoneType

internal object NonePhone : PhoneType()

internal object GsmPhone : PhoneType()

internal object CdmaPhone : PhoneType()

internal object SipPhone : PhoneType()
