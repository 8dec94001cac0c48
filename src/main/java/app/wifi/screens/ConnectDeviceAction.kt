/*
 * Passes the chosen BLE device to onboardingNavigator and suspends until it returns.
 */
package app.wifi.screens

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice

internal suspend fun OnboardingViewModel.connectDeviceAction(
    selectedDevice: BleOnboardingDevice
) {
    onboardingNavigator(
        selectedDevice
    )
}
