/*
 * Turns a stream of device states into connection statuses, one status for each state, using
 * toConnectionStatus.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.philips.cl.daconnect.device_control.model.DeviceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun SambaMachineSource.observeConnectionStatusMap(
    upstream: Flow<DeviceState>
): Flow<ConnectionStatus> {
    // The mapping is lazy, so nothing runs until the returned flow is collected.
    return upstream.map { state ->
        toConnectionStatus(state = state)
    }
}
