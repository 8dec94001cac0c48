/*
 * Works as both an Rx function and a consumer around the device client. As a function, its kind
 * selects between starting a network search for a component holder and sending a holder and
 * configuration pair over BLE. As a consumer, it publishes a connected event.
 */
package app.onboarding3

import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.model.DeviceEvent
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.Event
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import common.KeyValue
import esp.ComponentHolder
import functions.Consumer
import functions.Function

class OnboardingStep(val client: DaDeviceClient, val kind: Int) : Consumer<Any>, Function<Any, Any> {

    // Kind 1 scans for networks; every other kind sends the onboarding configuration over BLE.
    override fun apply(some: Any): Any {
        return when (kind) {
            1 -> client.searchForAvailableNetworks(some as ComponentHolder)
            else -> {
                // The input must be a KeyValue of ComponentHolder and
                // DeviceOnboardingConfiguration, or the casts throw.
                val pair = some as KeyValue<*, *>
                client.deviceBleClient.sendOnboardingConfiguration(
                    pair.key as ComponentHolder,
                    pair.value as DeviceOnboardingConfiguration
                )
            }
        }
    }

    /**
     * Ignores kind. The input must be an OnboardingDevice, whose id is emitted with
     * Event.CONNECTED on the client's device event subject.
     */
    override fun accept(t: Any) {
        val device = t as OnboardingDevice
        client.deviceEventSubject.onNext(DeviceEvent(device.id, Event.CONNECTED))
    }
}
