/*
 * Round-trips onboarding values through an Android Parcel and compares them with equals. roundTrip
 * writes a value, rewinds the parcel and reads the value back with its CREATOR.
 */
package com.philips.cl.daconnect.uikit.data.model

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

/** The values UiKit.start puts on the intent must come out of a parcel as they went in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingExtrasParcelTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Without rewinding to position 0, reading would start at the end of the written data.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // Recycled in finally so the pooled parcel is returned even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun onboardingConfigurationKeepsItsCountryCode() {
        val defaulted = DeviceOnboardingConfiguration(TimeZone.getTimeZone("Europe/Amsterdam"), Locale.GERMANY)
        // With no explicit value, the Wi-Fi country code comes from the locale's country: DE for
        // Locale.GERMANY.
        assertEquals("DE", defaulted.wifiCountryCode)

        val overridden = defaulted.copy(wifiCountryCode = "NL")
        val back = roundTrip(overridden, DeviceOnboardingConfiguration.CREATOR)
        assertEquals(overridden, back)
        assertEquals("NL", back.wifiCountryCode)
    }

    @Test
    fun bleDeviceSurvivesWithoutServiceUuid() {
        val adapter = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(BluetoothManager::class.java).adapter
        // The third argument, the service UUID, is null to check that a null survives the parcel.
        val device = BleDevice("00:11:22:33:44:55", adapter.getRemoteDevice("00:11:22:33:44:55"), null, "Machine", "id-1", -60)

        val back = roundTrip(device, BleDevice.CREATOR)
        assertEquals(device, back)
        assertNull(back.parcelUuid)
    }
}
