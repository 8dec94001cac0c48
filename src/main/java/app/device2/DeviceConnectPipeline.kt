/*
 * Builds the stream for one device once an MQTT client is ready. apply_2 takes that client and
 * wraps it, with this client and the device info, in a chain of stream stages and handlers. It
 * then passes the result, with the client's terminal events for the device's id, to k_2.
 */
package app.device2

import androidx.camera.core.impl.u0_2
import ap.o_2
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import java.util.Objects
import kp.k_2
import kp.m_2

class DeviceConnectPipeline(
    private val client: DaMqttClientImpl,
    private val deviceInfo: RemoteControlInfo
) : o_2 {

    override fun apply_2(value: Any?): Any? {
        // The input must be the MQTT client; any other type throws ClassCastException.
        val mqttClient = value as org.eclipse.paho.client.mqttv3.g_2
        val source = ip.m_2(u0_2(this.client, 12, this.deviceInfo, mqttClient), 1)
            .c(MqttStreamOperators(2))
        val secondHandler = MqttStreamOperators(3)
        val withFirstHandlers = m_2(source, cp.g_2.d, secondHandler, 1)
        val withSecondHandlers = m_2(
            withFirstHandlers,
            DeviceStreamCallbacks(this.client, this.deviceInfo, 1),
            cp.g_2.c,
            0
        )
        val terminalEvents = this.client.observeTerminalEvents(this.deviceInfo.deviceId)
        // A null terminal-event source fails here with a NullPointerException reading "other is
        // null", before the last stage is built.
        Objects.requireNonNull(terminalEvents, "other is null")
        return k_2(withSecondHandlers, terminalEvents, 4)
    }

}
