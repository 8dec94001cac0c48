/*
 * Acts as an Rx function whose kind, fixed at construction, decides between sending a BLE
 * onboarding configuration and handing an error to the client.
 */
package app.onboarding3

import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import common.KeyValue
import esp.ComponentHolder
import functions.Function

class ConfigSendStep(val client: DaDeviceClient, val kind: Int) : Function<Any, Any> {

    // Kind 0 sends the onboarding configuration; every other kind handles a provisioning status error.
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                // The casts throw ClassCastException unless the input is a KeyValue of
                // ComponentHolder and DeviceOnboardingConfiguration. DeviceQuery uses kind 1 with
                // onErrorResumeNext, so there the input is the upstream error.
                val pair = t as KeyValue<*, *>
                client.deviceBleClient.sendOnboardingConfiguration(
                    pair.key as ComponentHolder,
                    pair.value as DeviceOnboardingConfiguration
                )
            }
            else -> client.handleProvisioningStatusError(t as Throwable)
        }
    }
}
