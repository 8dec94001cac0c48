package com.philips.cl.daconnect.uikit.data.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Onboarding flow config blueprint
 *
 */
@Keep
sealed class OnboardingFlowConfig : Parcelable {

    /**
     * Describe the flow where the user scans a QR code
     *
     */
    @Keep
    object ScanQRCode : OnboardingFlowConfig() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This writes a single marker int, and createFromParcel reads and discards it, so the
            // two must stay paired.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ScanQRCode> = object : Parcelable.Creator<ScanQRCode> {
            override fun createFromParcel(parcel: Parcel): ScanQRCode {
                parcel.readInt()
                return ScanQRCode
            }

            override fun newArray(size: Int): Array<ScanQRCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describe the flow where user can pick devices from a list
     *
     * @property deviceConfigs devices the user can pick from
     * @property waitDeviceIsReady whether to wait until the device is ready
     */
    @Keep
    data class SearchNearby(
        val deviceConfigs: List<DeviceConfig>,
        val waitDeviceIsReady: Boolean = true
    ) : OnboardingFlowConfig(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many configs follow. Each config is
            // written inline with no class name, so the reader must already know the type.
            dest.writeInt(deviceConfigs.size)
            deviceConfigs.forEach {
                it.writeToParcel(dest, flags)
            }
            // The boolean is stored as 1 or 0. On read, any nonzero value becomes true.
            dest.writeInt(if (waitDeviceIsReady) 1 else 0)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<SearchNearby> = object : Parcelable.Creator<SearchNearby> {
                override fun createFromParcel(parcel: Parcel): SearchNearby {
                    val listSize = parcel.readInt()
                    // This reads exactly listSize configs in written order. A negative size makes
                    // MutableList throw IllegalArgumentException.
                    val deviceConfigs: MutableList<DeviceConfig> = MutableList(listSize) { DeviceConfig.CREATOR.createFromParcel(parcel) }

                    val waitDeviceIsReady = parcel.readInt() != 0

                    return SearchNearby(deviceConfigs, waitDeviceIsReady)
                }

                override fun newArray(size: Int): Array<SearchNearby?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Describe the flow where user only pick the device from a list in the device type onboarding screens
     *
     */
    @Keep
    object SelectManually : OnboardingFlowConfig() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This is the same marker int as ScanQRCode. The class-specific CREATOR, not this
            // value, tells the two objects apart.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SelectManually> = object : Parcelable.Creator<SelectManually> {
            override fun createFromParcel(parcel: Parcel): SelectManually {
                parcel.readInt()
                return SelectManually
            }

            override fun newArray(size: Int): Array<SelectManually?> {
                return arrayOfNulls(size)
            }
        }
    }
}
