package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

/**
 * Model containing information of a device-event:
 * which event occurred for which device.
 */
@Keep
data class DeviceEvent(
    val id: String,
    val event: Event,
)
