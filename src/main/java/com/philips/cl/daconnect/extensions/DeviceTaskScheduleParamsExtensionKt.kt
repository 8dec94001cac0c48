/*
 * Builds schedule parameters for a device task that, at the given cron time, sets
 * activateDeviceUvCSleep to false (turnOff) or true (turnOn).
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.home_management.task_scheduling.CronTime
import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams
import com.philips.cl.daconnect.iot.model.TaskConfiguration

/**
 * Both builders differ only in that flag: each passes a default TaskConfiguration, the cron
 * string, the id wrapped in DeviceId and an empty final argument.
 */
fun DeviceTaskScheduleParams.Companion.turnOff(deviceId: String, name: String?, scheduledTime: CronTime): DeviceTaskScheduleParams {
  return DeviceTaskScheduleParams(
    name,
    TaskConfiguration(),
    scheduledTime.value,
    mapOf("activateDeviceUvCSleep" to false),
    DeviceId(deviceId),
    ""
  )
}

fun DeviceTaskScheduleParams.Companion.turnOn(deviceId: String, name: String?, scheduledTime: CronTime): DeviceTaskScheduleParams {
  return DeviceTaskScheduleParams(
    name,
    TaskConfiguration(),
    scheduledTime.value,
    mapOf("activateDeviceUvCSleep" to true),
    DeviceId(deviceId),
    ""
  )
}
