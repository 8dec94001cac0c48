/*
 * Carries the time zone, locale and Wi-Fi country code used during onboarding, and parcels them by
 * hand in a fixed order that createFromParcel reads back.
 */
package com.philips.cl.daconnect.uikit.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Locale
import java.util.TimeZone

@Keep
data class DeviceOnboardingConfiguration(
    val timeZone: TimeZone,
    val locale: Locale,
    val wifiCountryCode: String = locale.country.toString()
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TimeZone and Locale go through Java serialization and are cast back on read, so swapping
        // their order would fail with ClassCastException.
        dest.writeSerializable(timeZone)
        dest.writeSerializable(locale)
        dest.writeString(wifiCountryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceOnboardingConfiguration> = object : Parcelable.Creator<DeviceOnboardingConfiguration> {
            override fun createFromParcel(parcel: Parcel): DeviceOnboardingConfiguration {
                return DeviceOnboardingConfiguration(
                    parcel.readSerializable() as TimeZone,
                    parcel.readSerializable() as Locale,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DeviceOnboardingConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

}
