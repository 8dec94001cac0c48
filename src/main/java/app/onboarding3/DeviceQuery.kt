/*
 * Builds one step of a device query chain. It takes the device's component holder and uses the
 * stored onboarding device's type to choose the SoftAP or BLE client. It then returns that
 * client's status or info call, optionally mapped to a provisioning status.
 */
package app.onboarding3

import androidx.datastore.preferences.protobuf.p1_2
import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import esp.ComponentHolder
import functions.Function
import handlers.DeviceClientHandler

class DeviceQuery(val device: OnboardingDevice, val client: DaDeviceClient, val kind: Int) : Function<Any, Any> {

    // Kind 0 reads the device status, kind 1 maps it to a provisioning status, any other kind reads the device info.
    override fun apply(some: Any): Any {
        // Every kind requires the input to be a ComponentHolder, and the cast fails before any
        // branch runs otherwise.
        val espDevice = some as ComponentHolder
        return when (kind) {
            // In every kind, a device that is neither SoftAP nor BLE throws p1_2 instead of
            // returning a call.
            0 -> when (device) {
                is SoftApOnboardingDevice -> client.deviceSoftApClient.deviceStatus(espDevice)
                is BleOnboardingDevice -> client.deviceBleClient.deviceStatus(espDevice)
                else -> throw p1_2(13, false)
            }
            // SoftAP status uses provisioningStatusHandler and recovers through ConfigSendStep
            // kind 1. BLE status uses retryStatusHandler and recovers through DeviceClientHandler
            // 28.
            1 -> when (device) {
                is SoftApOnboardingDevice -> client.deviceSoftApClient.deviceStatus(espDevice)
                    .map(ProvisioningStatusMapper.provisioningStatusHandler)
                    .onErrorResumeNext(ConfigSendStep(client, 1))
                is BleOnboardingDevice -> client.deviceBleClient.deviceStatus(espDevice)
                    .map(ProvisioningStatusMapper.retryStatusHandler)
                    .onErrorResumeNext(DeviceClientHandler(client, 28))
                else -> throw p1_2(13, false)
            }
            else -> when (device) {
                is SoftApOnboardingDevice -> client.deviceSoftApClient.deviceInfo(espDevice)
                is BleOnboardingDevice -> client.deviceBleClient.deviceInfo(espDevice)
                else -> throw p1_2(13, false)
            }
        }
    }
}
