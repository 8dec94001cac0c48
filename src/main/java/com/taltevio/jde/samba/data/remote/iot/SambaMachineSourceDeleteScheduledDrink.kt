/*
 * Deletes a scheduled drink through the service client and suspends until the deletion completes;
 * a failed call throws from await.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.taltevio.jde.samba.data.remote.iot.models.DeleteSheduledDrinkRequest
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import kotlinx.coroutines.rx3.await

internal suspend fun SambaMachineSource.deleteScheduledDrink(
    request: DeleteSheduledDrinkRequest,
    deviceId: String
) {
    // The schedule is identified by the request's taskSchedule together with deviceId, with null
    // as the third argument.
    daIotConnect.serviceClient.deleteDeviceTaskSchedule(
        DeviceTaskSchedule(
            request.taskSchedule,
            deviceId,
            null
        )
    ).await()
}
