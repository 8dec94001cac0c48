/*
 * Declares the MQTT client as Rx streams: connection state, per-device messages and terminal
 * events are Observables, a control command completes without a value, and a port command yields
 * an Int.
 */
package com.philips.cl.daconnect.device_control.mqtt

import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.remote.RemoteControlCommand
import com.philips.cl.daconnect.device_control.model.remote.port.RemotePortCommand

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Interface representing the MQTT client.
 */
interface DaMqttClient {

    fun observeConnectionState(): Observable<ConnectionState>

    /**
     * Each DaMqttMessage can be classed by its topic ending as state, rejected request or NCP
     * message.
     */
    fun observeDevice(remoteControlInfo: RemoteControlInfo): Observable<DaMqttMessage>

    fun observeTerminalEvents(deviceId: DeviceId): Observable<LocalEvent>

    fun executeDeviceControlCommand(remoteControlCommand: RemoteControlCommand): Completable

    /**
     * Unlike device control commands, a port command resolves to the id of the published message.
     */
    fun executeDevicePortCommand(command: RemotePortCommand): Single<Int>
}
