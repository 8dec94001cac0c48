// Stand-in for the IoT cloud's MQTT broker (the endpoint that the device SDK's Paho client,
// DaMqttClientImpl, reaches over a WebSocket URL and the machine reaches over MQTT): a served
// Moquette broker bound to 127.0.0.1 only, with a plain TCP port and a WebSocket port ("/mqtt"),
// anonymous clients allowed, nothing persisted. The cloud's custom authorizer is not rebuilt.
package standin.mqtt

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Properties

class MqttBroker private constructor(
    private val server: Server,
    val port: Int,
    val webSocketPort: Int,
) {
    /** For the machine, which connects like a device does. */
    val tcpUrl: String get() = "tcp://$HOST:$port"

    /** For the SDK: the value that the IoT cloud hands out as the MQTT WebSocket URL. */
    val webSocketUrl: String get() = "ws://$HOST:$webSocketPort$WEBSOCKET_PATH"

    fun stop() = server.stopServer()

    companion object {
        const val HOST = "127.0.0.1"
        /** Set by start(): read by the backend stand-in, whose IoT discovery answer hands it on. */
        const val URL_PROPERTY = "standin.mqtt.url"
        private const val WEBSOCKET_PATH = "/mqtt"

        fun start(): MqttBroker {
            val port = freePort()
            val webSocketPort = freePort()
            val properties = Properties().apply {
                setProperty("host", HOST)
                setProperty("port", port.toString())
                setProperty("websocket_port", webSocketPort.toString())
                setProperty("websocket_path", WEBSOCKET_PATH)
                setProperty("allow_anonymous", "true")
                setProperty("persistence_enabled", "false")
                setProperty("telemetry_enabled", "false")
                setProperty("netty.epoll", "false")
            }
            val server = Server()
            server.startServer(MemoryConfig(properties))
            return MqttBroker(server, port, webSocketPort).also {
                System.setProperty(URL_PROPERTY, it.webSocketUrl)
            }
        }

        private fun freePort(): Int = ServerSocket(0, 1, InetAddress.getByName(HOST)).use { it.localPort }
    }
}
