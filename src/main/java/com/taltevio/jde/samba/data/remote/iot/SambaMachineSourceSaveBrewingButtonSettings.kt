/*
 * Writes the request's recipe to the machine's "RECIPE" port under the "button" key and suspends
 * until the write completes.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.taltevio.jde.samba.data.remote.iot.models.BrewCoffeeRequest
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.device_control.model.remote.port.Direction
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import kotlinx.coroutines.rx3.await

internal suspend fun SambaMachineSource.saveBrewingButtonSettings(
    machine: Device,
    request: BrewCoffeeRequest
) {
    // The port is opened with Direction.WRITE, and a failed write comes out as an exception from
    // await.
    daIotConnect.remoteClient.setPort(
        machine,
        PortInfo(
            "RECIPE",
            Direction.WRITE
        ),
        mapOf("button" to request.recipe)
    ).await()
}
