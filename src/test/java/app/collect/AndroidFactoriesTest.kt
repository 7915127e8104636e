/*
 * Tests the Android-backed factories under Robolectric: a geocoder factory, a package info lookup
 * and a phone type mapping.
 */
package app.collect

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Geocoder
import android.telephony.TelephonyManager

import java.util.Locale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidFactoriesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun makesANewUsGeocoderEachCall() {
        // A French default locale shows that the US locale comes from the factory and not from the
        // default.
        Locale.setDefault(Locale.FRANCE)
        val factory = GeocoderFactory(context)
        val geocoder = factory(GeocodeRequest())
        assertNotSame(geocoder, factory(GeocodeRequest()))
        // The locale is read from the Geocoder's private field by reflection.
        val locale = Geocoder::class.java.getDeclaredField("mLocale").apply { isAccessible = true }
        assertEquals(Locale.US, locale.get(geocoder))
    }

    @Test
    fun readsAnInstalledPackageOrThrows() {
        // Registers a package with the shadow package manager so that the lookup can find it.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.other" })
        val holder = PackageManagerHolder(context)
        assertEquals("com.other", PackageInfoProvider(holder, "com.other")().packageName)
        // An unknown package name surfaces the package manager's NameNotFoundException.
        assertThrows(PackageManager.NameNotFoundException::class.java) { PackageInfoProvider(holder, "com.none")() }
    }

    @Test
    fun mapsTheFourPhoneTypesAndThrowsOnOthers() {
        val holder = TelephonyHolder(context)
        val factory = PhoneTypeFactory(holder)
        val types = mapOf(
            TelephonyManager.PHONE_TYPE_NONE to NonePhone, TelephonyManager.PHONE_TYPE_GSM to GsmPhone,
            TelephonyManager.PHONE_TYPE_CDMA to CdmaPhone, TelephonyManager.PHONE_TYPE_SIP to SipPhone
        )
        for ((type, phone) in types) {
            // Each type is set on the shadow manager before the factory reads it.
            shadowOf(holder.manager).setPhoneType(type)
            assertSame(phone, factory())
        }
        // The value 9 is none of the four types, so the factory must throw.
        shadowOf(holder.manager).setPhoneType(9)
        assertThrows(Exception::class.java) { factory() }
    }
}
