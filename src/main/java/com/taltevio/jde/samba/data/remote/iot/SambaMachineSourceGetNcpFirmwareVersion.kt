/*
 * Reads the device state once and returns the reported NCP firmware version; a failed state call
 * throws from await.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.philips.cl.daconnect.core.device.Device
import kotlinx.coroutines.rx3.await

internal suspend fun SambaMachineSource.getNcpFirmwareVersion(machine: Device): String {
    return daIotConnect.remoteClient.getDeviceState(machine)
        .await()
        .reported
        .ncpFirmwareVersion
}
