/*
 * Classifies a device state as CONNECTED or NO_WIFI and logs the reported host and NCP firmware
 * versions in both cases.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.ProductState

internal fun SambaMachineSource.toConnectionStatus(
    state: DeviceState
): ConnectionStatus {
    // All three checks must pass, so a connected, powered-on machine whose product state is ERROR
    // still gets NO_WIFI.
    return if (
        state.reported.isConnected &&
        state.reported.powerOn &&
        state.reported.productState != ProductState.ERROR
    ) {
        logMachineFirmwareVersions(
            hostFirmwareVersion = state.reported.hostFirmwareVersion,
            ncpFirmwareVersion = state.reported.ncpFirmwareVersion
        )

        ConnectionStatus.CONNECTED
    } else {
        logMachineFirmwareVersions(
            hostFirmwareVersion = state.reported.hostFirmwareVersion,
            ncpFirmwareVersion = state.reported.ncpFirmwareVersion
        )

        // Any failed check ends here, so NO_WIFI also covers a machine that is powered off or in
        // ERROR.
        ConnectionStatus.NO_WIFI
    }
}
