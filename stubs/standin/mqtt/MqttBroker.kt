// Stand-in for the IoT cloud's MQTT broker (the endpoint that the device SDK's Paho client,
// DaMqttClientImpl, reaches over a WebSocket URL and the machine reaches over MQTT): a served
// Moquette broker bound to 127.0.0.1 only, with a plain TCP port, a WebSocket port ("/mqtt") and
// the secure WebSocket on 443, the port that the SDK's WebSocketUrl always names (binding it needs
// root, as CI runs; brokers of parallel builds on this machine take turns on it through a lock
// file in the temp folder, and wait while another holds it). Its certificate (broker.p12 beside this file, for 127.0.0.1) is made the JVM's
// trust store, so the SDK's Paho client accepts it. Anonymous clients are allowed, nothing is
// persisted; the cloud's custom authorizer is not rebuilt.
package standin.mqtt

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import java.security.KeyStore
import java.net.ServerSocket
import java.util.Properties
import kotlin.random.Random

class MqttBroker private constructor(
    private val server: Server,
    private val lock: FileLock,
    val port: Int,
    val webSocketPort: Int,
) {
    /** For the machine, which connects like a device does. */
    val tcpUrl: String get() = "tcp://$HOST:$port"

    /** Plain WebSocket, for clients that build their own URL. */
    val webSocketUrl: String get() = "ws://$HOST:$webSocketPort$WEBSOCKET_PATH"

    fun stop() {
        try {
            server.stopServer()
        } finally {
            lock.channel().close()
        }
    }

    companion object {
        const val HOST = "127.0.0.1"
        /** Set by start(): read by the backend stand-in, whose IoT discovery answer hands it on. */
        const val URL_PROPERTY = "standin.mqtt.url"
        private const val SECURE_WEBSOCKET_PORT = 443
        private const val KEY_STORE = "stubs/standin/mqtt/broker.p12"
        private const val PASSWORD = "standin"
        private const val WEBSOCKET_PATH = "/mqtt"

        fun start(): MqttBroker {
            val lock = FileChannel.open(
                Path.of(System.getProperty("java.io.tmpdir"), "standin-mqtt-$SECURE_WEBSOCKET_PORT.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE,
            ).lock()
            awaitFree(SECURE_WEBSOCKET_PORT)
            val port = freePort(20_000 + Random.nextInt(10_000))
            val webSocketPort = freePort(port + 1)
            val properties = Properties().apply {
                setProperty("host", HOST)
                setProperty("port", port.toString())
                setProperty("websocket_port", webSocketPort.toString())
                setProperty("websocket_path", WEBSOCKET_PATH)
                setProperty("allow_anonymous", "true")
                setProperty("persistence_enabled", "false")
                setProperty("telemetry_enabled", "false")
                setProperty("netty.epoll", "false")
                setProperty("secure_websocket_port", SECURE_WEBSOCKET_PORT.toString())
                setProperty("ssl_provider", "JDK")
                setProperty("jks_path", File(KEY_STORE).absolutePath)
                setProperty("key_store_type", "pkcs12")
                setProperty("key_store_password", PASSWORD)
                setProperty("key_manager_password", PASSWORD)
            }
            trust(File(KEY_STORE))
            val server = Server()
            try {
                server.startServer(MemoryConfig(properties))
            } catch (e: Exception) {
                lock.channel().close()
                throw e
            }
            // What the discovery answer hands on: the host that the SDK reaches on wss://<host>:443/mqtt.
            System.setProperty(URL_PROPERTY, HOST)
            return MqttBroker(server, lock, port, webSocketPort)
        }

        private fun trust(keyStore: File) {
            val source = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val trusted = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("standin-broker", source.getCertificate(source.aliases().nextElement()))
            }
            val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { trusted.store(it, PASSWORD.toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }

        /** Waits, up to two minutes, while a broker of an older build still holds the port. */
        private fun awaitFree(port: Int) {
            val deadline = System.currentTimeMillis() + 120_000
            while (true) {
                try {
                    ServerSocket().use { it.reuseAddress = true; it.bind(InetSocketAddress(HOST, port)) }
                    return
                } catch (e: BindException) {
                    if (System.currentTimeMillis() > deadline) throw e
                    Thread.sleep(500)
                }
            }
        }

        /**
         * The first free port from [from], below Linux's ephemeral range (32768 up): an outgoing connection of this process
         * can't take it between this check and the broker's bind, as one took a port that the kernel had handed out here.
         */
        private fun freePort(from: Int): Int = (from until 32_768).first { port ->
            runCatching { ServerSocket(port, 1, InetAddress.getByName(HOST)).close() }.isSuccess
        }
    }
}
