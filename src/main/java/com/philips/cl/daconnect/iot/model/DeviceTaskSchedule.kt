/*
 * Pairs a TaskSchedule with one DeviceId; @Keep shields it from shrinking.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.DeviceId

@Keep
data class DeviceTaskSchedule(
    val taskSchedule: TaskSchedule,
    val deviceId: DeviceId
)
