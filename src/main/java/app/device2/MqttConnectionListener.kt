package app.device2

import ap.g_2
import com.philips.cl.daconnect.core.error.ServiceUnavailableException
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl

class MqttConnectionListener(
    private val client: DaMqttClientImpl
) : org.eclipse.paho.client.mqttv3.e_2, g_2 {

    /**
     * A lost connection while paused is logged only; no state change or reconnect happens.
     */
    override fun connectionLost(cause: Throwable) {
        val logger = ou.c_2.a
        logger.l("MQTT-client")
        logger.b("Disconnected due to $cause")
        if (client.isPaused.get()) {
            logger.l("MQTT-client")
            logger.a("connectionLost isPaused = true")
            return
        }
        client.publishAndSetConnectionState(ConnectionState.DISCONNECTED)
        // Publishes DISCONNECTED before reconnecting, so observers see the drop first.
        client.handleReconnect()
    }

    /**
     * Called when reconnecting gives up; every device stream gets the same
     * ServiceUnavailableException.
     */
    override fun accept(error: Any?) {
        val cause = error as Throwable
        val mqttError = ServiceUnavailableException(cause.message.toString(), cause)
        client.deviceSubjectMap.values.forEach { subject ->
            subject.onError(mqttError)
        }
        // Both maps are cleared after notifying, so the next subscription creates fresh streams.
        client.deviceSubjectMap.clear()
        client.deviceObservableMap.clear()
        with(ou.c_2.a) {
            l("MQTT-client")
            a("Giving up on trying to reconnect $mqttError")
        }
        client.publishAndSetConnectionState(ConnectionState.DISCONNECTED)
    }
}
