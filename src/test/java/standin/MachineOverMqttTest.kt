package standin

import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.device.CoffeeMachine
import standin.mqtt.MqttBroker
import standin.mqtt.ShadowService
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The remote-control job rests on this path: the SDK's Paho client, over the broker's WebSocket
 * URL, reads the machine's shadow and drives its ports on the SDK's topics.
 */
@RunWith(RobolectricTestRunner::class)
class MachineOverMqttTest {
    private val broker = MqttBroker.start()
    private val shadows = ShadowService(broker.tcpUrl)
    private val machine = CoffeeMachine(TENANT, stepMillis = 300)
    private val app = MqttClient(broker.webSocketUrl, "user_1", MemoryPersistence())
    private val received = LinkedBlockingQueue<Pair<String, String>>()

    @After
    fun tearDown() {
        app.disconnect()
        machine.close()
        shadows.close()
        broker.stop()
    }

    private fun next(topicEnding: String, matching: String): String {
        while (true) {
            val (topic, body) = received.poll(10, TimeUnit.SECONDS) ?: error("nothing on *$topicEnding with $matching")
            if (topic.endsWith(topicEnding) && body.contains(matching)) return body
        }
    }

    @Test
    fun brewCommandRunsTheMachineAndOfflineIsReported() {
        machine.goOnline(broker.tcpUrl, THING)
        app.connect(MqttConnectOptions())
        for (topic in listOf("\$aws/things/$THING/shadow/get/accepted", "\$aws/things/$THING/shadow/update/accepted", "${TENANT}_ctrl/$THING/from_ncp")) {
            app.subscribe(topic, 0) { t, message -> received.add(t to message.toString()) }
        }

        app.publish("\$aws/things/$THING/shadow/get", MqttMessage("{}".toByteArray()))
        assertTrue(next("get/accepted", "\"connected\":true").contains("\"hostFirmwareVersion\":\"2.3.1\""))

        // Brew command 42 (field 4 of the brew message), as the app encodes it.
        val recipe = Base64.getEncoder().withoutPadding().encodeToString(byteArrayOf(0x20, 42))
        val command = """{"cid":"c1","time":"2026-01-01T00:00:00Z","type":"command","cn":"setPort","ct":"mobile",""" +
            """"data":{"portName":"COFFEE","properties":{"recip":"$recipe"}}}"""
        app.publish("_ctrl/$THING/to_ncp", MqttMessage(command.toByteArray()))
        assertTrue(next("from_ncp", "\"cid\":\"c1\"").contains("\"status\":0"))
        assertTrue(next("from_ncp", "\"mainstate\":4").contains("\"SesOwnId\":42"))
        // A second brew while brewing is refused as busy.
        app.publish("_ctrl/$THING/to_ncp", MqttMessage(command.replace("c1", "c2").toByteArray()))
        assertTrue(next("from_ncp", "\"cid\":\"c2\"").contains("\"status\":1"))
        next("from_ncp", "\"mainstate\":3")
        assertEquals(CoffeeMachine.IDLE, machine.mainState)

        machine.goOffline()
        next("update/accepted", "\"connected\":false")
    }

    private companion object {
        const val TENANT = "tenant"
        const val THING = "machine-1"
    }
}
