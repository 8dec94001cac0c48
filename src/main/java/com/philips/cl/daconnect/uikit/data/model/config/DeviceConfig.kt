/*
 * Describes one selectable device model, with its names, a search name and two drawable resource
 * IDs, and parcels it by hand field by field.
 */
package com.philips.cl.daconnect.uikit.data.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class DeviceConfig(
    val name: String,
    val modelId: String,
    val modelDescriptionName: String,
    val searchName: String,
    @DrawableRes val image: Int,
    @DrawableRes val deviceLargeIcon: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(modelId)
        dest.writeString(modelDescriptionName)
        dest.writeString(searchName)
        // Drawable resource IDs are plain ints and are written unchanged.
        dest.writeInt(image)
        dest.writeInt(deviceLargeIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConfig> = object : Parcelable.Creator<DeviceConfig> {
            override fun createFromParcel(parcel: Parcel): DeviceConfig {
                // Reads four strings, then image, then deviceLargeIcon, matching writeToParcel.
                // OnboardingFlowConfig.SearchNearby calls this creator directly on its own parcel,
                // so this layout is also part of that format.
                return DeviceConfig(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<DeviceConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
