/*
 * Receives MQTT callbacks for DaMqttClientImpl. A lost connection marks the client disconnected
 * and starts a reconnect, unless the client is paused. An error passed to accept, which is logged
 * as giving up on reconnecting, fails and clears every device stream. The message and delivery
 * callbacks do nothing here.
 */
package com.philips.cl.daconnect.device_control.mqtt

import com.philips.cl.daconnect.core.error.ServiceUnavailableException
import com.philips.cl.daconnect.device_control.model.ConnectionState
import io.reactivex.rxjava3.functions.Consumer
import logging.AppLogger
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage

internal class MqttConnectionListener(
    private val client: DaMqttClientImpl
) : MqttCallback, Consumer<Throwable> {

    override fun connectionLost(cause: Throwable) {
        val logger = AppLogger
        logger.with("MQTT-client")
        logger.warn("Disconnected due to $cause")
        // While paused, the loss is only logged: the connection state stays as it was and no
        // reconnect starts.
        if (client.isPaused.get()) {
            logger.with("MQTT-client")
            logger.info("connectionLost isPaused = true")
            return
        }
        client.publishAndSetConnectionState(ConnectionState.DISCONNECTED)
        client.handleReconnect()
    }

    override fun accept(error: Throwable) {
        val cause = error
        // cause.message may be null, and toString then gives the text "null".
        val mqttError = ServiceUnavailableException(cause.message.toString(), cause)
        client.deviceSubjectMap.values.forEach { subject ->
            subject.onError(mqttError)
        }
        // Both maps are cleared only after every subject has received the error. Clearing them
        // first would leave no subjects to notify.
        client.deviceSubjectMap.clear()
        client.deviceObservableMap.clear()
        with(AppLogger) {
            with("MQTT-client")
            info("Giving up on trying to reconnect $mqttError")
        }
        // Unlike connectionLost, no reconnect follows this state change.
        client.publishAndSetConnectionState(ConnectionState.DISCONNECTED)
    }

    /** Device messages arrive through the listeners given with each subscription instead. */
    override fun messageArrived(topic: String?, message: MqttMessage?) = Unit

    override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
}
