/*
 * Maps an onboarding device to its name, usable wherever RxJava expects a Function, such as map.
 */
package ble.onboarding

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice

import io.reactivex.rxjava3.functions.Function

/**
 * Returns the device name.
 */
internal object BleDeviceNameExtractor : Function<BleOnboardingDevice, String> {
    override fun apply(device: BleOnboardingDevice): String {
        return device.name
    }
}
