package com.taltevio.jde.samba.data.remote.iot

import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.device_control.model.remote.port.Direction
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import kotlinx.coroutines.rx3.awaitFirst

// Reads the first value of the machine's "Status" port and returns its "SesOwnId" property as text.
internal suspend fun SambaMachineSource.getLatestBrewIdFromTheMachine(
    machine: Device
): String {
    // Only the first emitted port value is read; an empty stream makes awaitFirst throw.
    return daIotConnect.remoteClient.observePort(
        machine,
        PortInfo(
            "Status",
            Direction.READ
        )
    ).awaitFirst().let {
        // A missing "SesOwnId" key yields the text "null" rather than an exception, since toString
        // runs on a nullable value.
        it.properties["SesOwnId"].toString()
    }
}
