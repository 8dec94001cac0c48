/*
 * Sends the request's task schedule for one device to the service client's schedule update and
 * suspends until that call completes.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.taltevio.jde.samba.data.remote.iot.models.UpdateSheduledDrinkRequest
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import kotlinx.coroutines.rx3.await

suspend fun SambaMachineSource.updateScheduledDrink(
    request: UpdateSheduledDrinkRequest,
    deviceId: String
) {
    // await rethrows any error the Rx call emits, so a failed update reaches the caller.
    daIotConnect
        .serviceClient
        .updateDeviceTaskSchedule(
            DeviceTaskSchedule(
                request.taskSchedule,
                deviceId,
                null
            )
        )
        .await()
}
