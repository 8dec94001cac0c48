/*
 * Fetches all task schedules for the device from the service client, suspending until the list
 * arrives.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import kotlinx.coroutines.rx3.await

internal suspend fun SambaMachineSource.getScheduledDrinks(deviceId: String): List<DeviceTaskSchedule> {
    return daIotConnect.serviceClient.getDeviceTaskSchedules(deviceId).await()
}
