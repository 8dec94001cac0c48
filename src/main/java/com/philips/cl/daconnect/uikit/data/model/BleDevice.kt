/*
 * Holds one scanned Bluetooth LE device and makes it Parcelable by hand, so it can be passed
 * between Android components in a Bundle or Intent.
 */
package com.philips.cl.daconnect.uikit.data.model

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BleDevice(
    val macAddress: String,
    val bluetoothDevice: BluetoothDevice,
    val parcelUuid: ParcelUuid?,
    val name: String,
    val id: String,
    val rssi: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeParcelable(bluetoothDevice, flags)
        // parcelUuid may be null, and it is the only field read back without a non-null assertion.
        dest.writeParcelable(parcelUuid, flags)
        dest.writeString(name)
        dest.writeString(id)
        dest.writeInt(rssi)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BleDevice> = object : Parcelable.Creator<BleDevice> {
            override fun createFromParcel(parcel: Parcel): BleDevice {
                // The class-loader overload of readParcelable is deprecated on newer APIs. Reads
                // must match the write order exactly, and each !! throws if a required value comes
                // back null.
                @Suppress("DEPRECATION")
                return BleDevice(
                    parcel.readString()!!,
                    parcel.readParcelable(BleDevice::class.java.classLoader)!!,
                    parcel.readParcelable(BleDevice::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BleDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
