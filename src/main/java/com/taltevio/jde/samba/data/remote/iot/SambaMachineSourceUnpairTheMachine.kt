/*
 * Force-deletes the given device through the IoT service client and suspends until the call
 * completes.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.iot.model.DeviceDeleteOption
import kotlinx.coroutines.rx3.await

suspend fun SambaMachineSource.unpairTheMachine(machine: Device) {
    daIotConnect
        .serviceClient
        .deleteDevice(machine.id, DeviceDeleteOption.FORCE)
        .await()
}
