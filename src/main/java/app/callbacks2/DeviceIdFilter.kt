/*
 * Filters and transforms device data using a string and an integer kind that picks each method's
 * behaviour. With kind 4, test casts input to a LocalEvent, logs it and decides whether the event
 * passes; with any other kind it matches a Port by name. With kind 0, apply_2 looks for the device
 * whose id equals the string; with any other kind it builds a FusionConfiguration with the string
 * as tenant. toString returns the string only for kind 1.
 */
package app.callbacks2

import ap.o_2
import ap.p_2

import com.philips.cl.daconnect.core.broadcast.DeviceDeletedEvent
import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.broadcast.UserLogoutEvent
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.configuration.response.DynamicConfigurationResponse
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.device_control.model.remote.port.Port

import ou.c_2

class DeviceIdFilter(val authToken: String, val kind: Int) : p_2, o_2 {

    /**
     * Kind 3 sends test to the port-name match and apply_2 to the configuration branch.
     */
    constructor(authToken: String) : this(authToken, 3)

    /**
     * Input must be the type that the kind expects, or the unchecked cast throws.
     */
    override fun test(input: Any?): Boolean = when (kind) {
        4 -> with(input as LocalEvent) {
            val log = c_2.a
            log.l("MQTT-client")
            log.e("Got device event $input")
            // events for other devices pass; a logout stops the stream
            when (input) {
                is DeviceDeletedEvent -> input.deviceId != DeviceId(authToken)
                is UserLogoutEvent -> false
                else -> true
            }
        }
        else -> with(input as Port) {
            // For example, a port named "Power" passes when the string is "POWER".
            portName.equals(authToken, ignoreCase = true)
        }
    }

    override fun apply_2(input: Any): Any = when (kind) {
        0 -> {
            (input as List<Device>).stream()
                .filter { device: Device -> device.id == DeviceId(authToken) }
                .findFirst()
        }
        else -> {
            with(input as DynamicConfigurationResponse) {
                FusionConfiguration(
                    api = api,
                    tenant = Tenant(authToken),
                    iot = iot
                )
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> authToken
            else -> super.toString()
        }
    }
}
