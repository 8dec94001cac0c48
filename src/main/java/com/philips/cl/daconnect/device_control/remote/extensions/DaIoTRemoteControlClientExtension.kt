/*
 * Extension helpers that compose DaIoTRemoteControlClient calls: they filter the port list against
 * the reported device state, retry a device-state read with a fixed delay under an overall
 * timeout, and open one port observation per Port.
 */
package com.philips.cl.daconnect.device_control.remote.extensions

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.remote.DaIoTRemoteControlClient
import com.philips.cl.daconnect.extensions.retry
import com.philips.cl.daconnect.extensions.timeout
import com.philips.cl.daconnect.extensions.model.ConstantDelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

private val retryCount = 0
/**
 * Fixed pause between getDeviceState attempts in awaitDeviceState.
 */
private val retryDelay = 4.seconds

@Keep
fun DaIoTRemoteControlClient.allReadablePorts(device: RemoteControllableDevice) =
    this.allPorts(device).flatMap { allPorts ->
        getDeviceState(device).map {
            // Keeps a port when the reported entry for its name has non-empty access, or when
            // access is null. A port whose access is empty is dropped.
            allPorts.filter { port ->
                it.reported[port.name].access?.isNotEmpty() ?: true
            }
        }
    }


@Keep
fun DaIoTRemoteControlClient.awaitDeviceState(device: RemoteControllableDevice, timeout: Duration): Single<DeviceState> {
    // Wraps getDeviceState in the project's retry extension with a constant 4-second backoff and a
    // validator that checks isSuccess on each attempt.
    val deviceState =
        this.getDeviceState(device).retry(
            backoff = ConstantDelay(delayDuration = retryDelay),
            validator = { it.isSuccess },
        )

    // The timeout wraps the retried Single, so it bounds all attempts together rather than each
    // one.
    return deviceState.timeout(timeout)
}


/**
 * Returns one Observable per input port, in input order and not yet subscribed. An empty list
 * gives an empty list.
 */
@Keep
fun DaIoTRemoteControlClient.observePorts(device: RemoteControllableDevice, ports: List<Port>): List<Observable<Port>> =
    ports.map { observePort(device, it) }.toList()
