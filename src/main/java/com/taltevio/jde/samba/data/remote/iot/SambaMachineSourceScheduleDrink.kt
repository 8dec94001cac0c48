/*
 * Creates a service-side task schedule for a drink and returns the scheduledTaskId the service
 * assigns to it.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.taltevio.jde.samba.data.remote.iot.models.ScheduleDrinkRequest
import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams
import kotlinx.coroutines.rx3.await

internal suspend fun SambaMachineSource.scheduleDrink(
    request: ScheduleDrinkRequest,
    deviceId: String
): String {
    // The parameters are positional: short id, configuration, scheduled time, the recipe under key
    // "recip", device id, the fixed type "COFFEE", then null.
    return daIotConnect.serviceClient.createDeviceTaskSchedule(
        DeviceTaskScheduleParams(
            request.shortId,
            request.configuration,
            request.scheduledDateTime,
            mapOf("recip" to request.recipe),
            deviceId,
            "COFFEE",
            null
        )
    ).await().scheduledTaskId
}
