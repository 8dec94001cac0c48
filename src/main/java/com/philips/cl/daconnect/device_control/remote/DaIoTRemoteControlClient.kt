/*
 * Declares the Rx contract for remote control of a RemoteControllableDevice: writing, reading and
 * observing ports, listing port descriptors, publishing commands, and reading or observing device
 * and connection state. Writes and commands signal only completion or error through Completable,
 * one-shot reads return Single, and continuing updates arrive as Observable.
 */
package com.philips.cl.daconnect.device_control.remote

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.remote.RemoteControlCommand
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Keep
interface DaIoTRemoteControlClient {
    fun setPort(device: RemoteControllableDevice, portInfo: PortInfo, properties: Map<String, Any>): Completable

    fun getPort(device: RemoteControllableDevice, portInfo: PortInfo): Single<Port>

    fun observePort(device: RemoteControllableDevice, portInfo: PortInfo): Observable<Port>

    /**
     * Overload that takes an existing Port value instead of a PortInfo descriptor.
     */
    fun observePort(device: RemoteControllableDevice, port: Port): Observable<Port>

    fun publishDeviceCommand(remoteControlCommand: RemoteControlCommand): Completable

    fun allPorts(device: RemoteControllableDevice): Single<List<PortInfo>>

    fun getDeviceState(device: RemoteControllableDevice): Single<DeviceState>

    /**
     * Takes no device, so this connection state is not tied to any single device.
     */
    fun observeConnectionState(): Observable<ConnectionState>

    fun observeDeviceState(device: RemoteControllableDevice): Observable<DeviceState>

    /**
     * Elements are typed Any, so callers must check the type of what they receive.
     */
    fun observeDevice(device: RemoteControllableDevice): Observable<Any>
}
