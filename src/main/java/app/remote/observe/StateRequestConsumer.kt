/*
 * Runs when a subscription starts and asks the device for its current state. It waits for the
 * client's connection, pauses on the timeout scheduler, and then sends a GetCurrentState control
 * command built from the device's remote-control info. The result is observed on the observe
 * scheduler and handed to IgnoringConsumer(3). The subscription handle passed to accept is not
 * used.
 */
package app.remote.observe

import actions.IgnoringConsumer
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.device_control.model.remote.ControlCommand
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import completable.SourceWrapper
import completable.TimedOperator
import disposables.SubscriptionHandle
import functions.Consumer
import logging.AppLogger
import schedulers.SchedulerProvider
import java.util.Objects
import java.util.concurrent.TimeUnit

class StateRequestConsumer(private val client: DaRemoteControlClient, private val device: RemoteControllableDevice) : Consumer<SubscriptionHandle> {

    override fun accept(t: SubscriptionHandle) {
        AppLogger.setTag("MQTT-remote")
        AppLogger.debug("doOnSubscribe so request a new device state")
        val connected = client.awaitConnected()
        val unit = TimeUnit.SECONDS
        val scheduler = SchedulerProvider.timeoutScheduler
        // unit is assigned just above, so these checks throw only when
        // SchedulerProvider.timeoutScheduler is null.
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Chain the connection wait, a one-second timer and the state request
        val delay = TimedOperator(1, unit, scheduler)
        val delayedConnection = TimedOperator(0, connected, delay)
        val stateRequest = client.mqttClient.executeDeviceControlCommand(ControlCommand.GetCurrentState(device.remoteControlInfo))
        val wrappedRequest = SourceWrapper(stateRequest, 7)
        // The disposable returned by subscribe is not kept, so nothing in this class can cancel
        // the request once it has started.
        TimedOperator(0, delayedConnection, wrappedRequest)
            .observeOn(SchedulerProvider.observeScheduler)
            .subscribe(IgnoringConsumer(3))
    }
}
