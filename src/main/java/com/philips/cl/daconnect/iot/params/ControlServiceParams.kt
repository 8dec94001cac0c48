/*
 * Carries the arguments for switching a device service on or off. Each variant names the device,
 * skill and service, and only Enable also carries ports.
 */
package com.philips.cl.daconnect.iot.params

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo

@Keep
public sealed interface ControlServiceParams {
    public val deviceId: DeviceId
    public val skillId: String
    public val service: String

    @Keep
    public data class Enable(
        override val deviceId: DeviceId,
        override val skillId: String,
        override val service: String,
        public val ports: List<PortInfo>
    ) : ControlServiceParams {
        init {
            // An empty list throws IllegalArgumentException, so every Enable holds at least one
            // port.
            require(ports.isNotEmpty()) { "ports must not be empty" }
        }
    }

    @Keep
    public data class Disable(
        override val deviceId: DeviceId,
        override val skillId: String,
        override val service: String
    ) : ControlServiceParams
}
