package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.DeviceId

/**
 * Params for scheduling a task to run on a device
 */
@Keep
data class DeviceTaskScheduleParams(
    val name: String? = null,
    val configuration: TaskConfiguration,
    val scheduledTime: String,
    val command: Map<String, Any> = emptyMap(),
    val deviceId: DeviceId,
    val portName: String
) {
    /**
     * DEFAULT_PORT_NAME is a compile-time constant; portName has no default, so callers pass it
     * explicitly.
     */
    companion object {
        const val DEFAULT_PORT_NAME = "Control"
    }
}
