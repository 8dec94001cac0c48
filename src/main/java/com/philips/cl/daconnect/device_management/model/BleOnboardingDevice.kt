package com.philips.cl.daconnect.device_management.model

import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid

import androidx.annotation.Keep

/**
 * Model for onboarding of BLE devices.
 */
@Keep
data class BleOnboardingDevice(
    val macAddress: String,
    val bluetoothDevice: BluetoothDevice,
    val parcelUuid: ParcelUuid?,
    override val name: String,
    override val id: String,
    override val rssi: Int,
) : OnboardingDevice(id = id, name = name, wiFiNetwork = null), Discoverable
