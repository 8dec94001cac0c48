/*
 * Runs connectDeviceAction under a 10-second limit. If it takes longer, it is cancelled and
 * TimeoutCancellationException is thrown.
 */
package app.wifi.screens

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import kotlinx.coroutines.withTimeout

internal suspend fun OnboardingViewModel.connectDeviceWithTimeout(
    selectedDevice: BleOnboardingDevice
) {
    withTimeout(10000L) {
        connectDeviceAction(selectedDevice)
    }
}
