/*
 * Pairs reported and desired values with a LocalDateTime that carries no time zone.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class DeviceState(
        val reported: Reported,
        val desired: Desired,
        val time: LocalDateTime
)
