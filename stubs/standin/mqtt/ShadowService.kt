// Stand-in for the IoT cloud's device shadow service: keeps one JSON document per thing in memory
// and answers on the shadow topics that the device SDK subscribes to (TopicSubscribe) and
// publishes to (TopicPublish). An update merges "desired" and "reported" (a null value removes a
// key), raises the version and is answered on update/accepted with the whole document, plus
// update/delta when a desired value differs from the reported one; a get is answered on
// get/accepted, or on get/rejected (404) for a thing that never reported. It is a client of the
// stand-in broker, as the cloud's rules engine would be.
package standin.mqtt

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.eclipse.paho.client.mqttv3.IMqttMessageListener
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.concurrent.Executors

class ShadowService(brokerUrl: String) : AutoCloseable {

    private class Shadow(var desired: JsonObject = JsonObject(), var reported: JsonObject = JsonObject(), var version: Int = 0)

    /** Touched only by the worker. */
    private val shadows = HashMap<String, Shadow>()
    private val client = MqttClient(brokerUrl, "shadow-service", MemoryPersistence())
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "shadow-service").apply { isDaemon = true } }

    init {
        client.connect(MqttConnectOptions().apply { isCleanSession = true })
        // Answers go out from a worker: Paho cannot publish from its own delivery thread.
        val listener = IMqttMessageListener { topic, message ->
            val thing = topic.removePrefix(PREFIX).substringBefore('/')
            val payload = message.payload.decodeToString()
            worker.execute { if (topic.endsWith("/get")) get(thing) else update(thing, payload) }
        }
        client.subscribe(arrayOf("$PREFIX+/shadow/update", "$PREFIX+/shadow/get"), intArrayOf(1, 1), arrayOf(listener, listener))
    }

    private fun update(thing: String, payload: String) {
        val request = try {
            JsonParser.parseString(payload).asJsonObject.getAsJsonObject("state") ?: error("no state")
        } catch (e: Exception) {
            publish(thing, "update/rejected", error(400, "Missing required node: state"))
            return
        }
        val shadow = shadows.getOrPut(thing) { Shadow() }
        request.getAsJsonObject("desired")?.let { merge(shadow.desired, it) }
        request.getAsJsonObject("reported")?.let { merge(shadow.reported, it) }
        shadow.version++
        publish(thing, "update/accepted", document(shadow))
        val delta = delta(shadow)
        if (delta.size() > 0) {
            publish(thing, "update/delta", stamped(shadow, delta))
        }
    }

    private fun get(thing: String) {
        val shadow = shadows[thing]
        if (shadow == null) {
            publish(thing, "get/rejected", error(404, "No shadow exists with name: '$thing'"))
        } else {
            publish(thing, "get/accepted", document(shadow))
        }
    }

    private fun merge(target: JsonObject, source: JsonObject) {
        for ((key, value) in source.entrySet()) {
            val current = target.get(key)
            when {
                value.isJsonNull -> target.remove(key)
                value.isJsonObject && current != null && current.isJsonObject -> merge(current.asJsonObject, value.asJsonObject)
                else -> target.add(key, value.deepCopy())
            }
        }
    }

    private fun delta(shadow: Shadow) = JsonObject().also { delta ->
        for ((key, value) in shadow.desired.entrySet()) {
            if (shadow.reported.get(key) != value) delta.add(key, value.deepCopy())
        }
    }

    private fun document(shadow: Shadow) = stamped(shadow, JsonObject().apply {
        if (shadow.desired.size() > 0) add("desired", shadow.desired.deepCopy())
        add("reported", shadow.reported.deepCopy())
    })

    private fun stamped(shadow: Shadow, state: JsonElement) = JsonObject().apply {
        add("state", state)
        addProperty("timestamp", System.currentTimeMillis() / 1000)
        addProperty("version", shadow.version)
    }

    private fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        addProperty("timestamp", System.currentTimeMillis() / 1000)
    }

    private fun publish(thing: String, ending: String, body: JsonObject) {
        client.publish("$PREFIX$thing/shadow/$ending", MqttMessage(body.toString().toByteArray()).apply { qos = 0 })
    }

    override fun close() {
        if (client.isConnected) client.disconnect()
        client.close()
        worker.shutdown()
    }

    companion object {
        private const val PREFIX = "\$aws/things/"
    }
}
