package com.philips.cl.daconnect.extensions

import aq.a0_2
import com.philips.cl.daconnect.home_management.task_scheduling.CronTime
import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams
import com.philips.cl.daconnect.iot.model.TaskConfiguration

/**
 * turnOff and turnOn differ only in activateDeviceUvCSleep, which is false here and true in
 * turnOn.
 */
fun DeviceTaskScheduleParams.Companion.turnOff(deviceId: String, name: String?, scheduledTime: CronTime): DeviceTaskScheduleParams {
  return DeviceTaskScheduleParams(
    name,
    TaskConfiguration(
      activateDeviceUvCSleep = false
    ),
    scheduledTime,
    a0_2.c,
    deviceId,
    ""
  )
}

fun DeviceTaskScheduleParams.Companion.turnOn(deviceId: String, name: String?, scheduledTime: CronTime): DeviceTaskScheduleParams {
  return DeviceTaskScheduleParams(
    name,
    TaskConfiguration(
      activateDeviceUvCSleep = true
    ),
    scheduledTime,
    a0_2.c,
    deviceId,
    ""
  )
}
