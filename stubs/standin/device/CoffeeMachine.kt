// Stand-in for the connected capsule coffee machine as the IoT cloud sees it (its network
// co-processor, "NCP"): once provisioned it connects to the MQTT broker as its thing, reports its
// state to its shadow ($aws/things/<thing>/shadow/update, with a last will that reports it
// offline) and answers the SDK's port commands (<tenant>_ctrl/<thing>/to_ncp) on
// <tenant>_ctrl/<thing>/from_ncp, the tenant taken from the command's topic, with "updatePort"
// events there when a port changes.
// Ports, as the app reads and writes them (SambaMachineSource):
//   Status (read): mainstate (3 idle, 4 brewing, 5 action required, 10 descaling, 11 waiting for
//     flushing, 12 flushing), SesOwnId (id of the last brew), renrovex (brews left before descaling; 0 means
//     descaling is needed), drinkSize;
//   RD_RECIPE (read): RECIPE and button, the recipe stored on the machine button, and the recipe
//     keys of its ristretto, espresso and lungo buttons;
//   COFFEE (write): recip (Base64 of the brew command message; brews it) or RECIPE + button (stores
//     it on the button); RECIPE (write): button (stores a recipe on the button);
//   Control (write): CtrlCmd 0 stops the running action, 10 starts descaling, 12 starts flushing,
//     6/7/8 set the drink size.
// A brew, a descaling and a flushing each take `stepMillis` before the machine moves on; a flushing
// ends with the machine asking for action (the app reads that as the flush done) for one more step.
package standin.device

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltevio.jde.samba.proto.SambaBrewCommand
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CoffeeMachine(
    var stepMillis: Long = 3000,
    private val brewsBetweenDescaling: Long = 50,
) : AutoCloseable {

    var thingName: String? = null
        private set
    var locale: String = "en-GB"
    var timezonePosix: String = "GMT0"
    var timezoneIana: String = "Etc/UTC"
    val hostFirmwareVersion = "2.3.1"
    val ncpFirmwareVersion = "1.8.0"

    @Volatile var mainState = IDLE
        private set
    /** The machine's own firmware update (the shadow's `ota`: 0 none, 1-2 downloading, 4-5 validating), which the app only reports. */
    @Volatile var ota = 0
    private var lastBrewId = 0L
    /** Brews left before the machine asks for descaling (the Status port's renrovex, 0: descaling needed); a descaling resets it. */
    @Volatile var brewsLeft = brewsBetweenDescaling
    private var drinkSize = 7L
    private var buttonRecipe = ""
    /** The recipe keys of the machine's three drink buttons, as it leaves the factory (the backend's lookup table names them). */
    private val drinkButtons = linkedMapOf("ristretto" to "RIS01", "espresso" to "ESP01", "lungo" to "LUN01")
    private var buttonIndex = 0L
    /** The recipe the machine's button brews, as the app last stored it (empty until then). */
    val storedButtonRecipe: String get() = buttonRecipe
    /** The recipe of the machine's last brew, as the app sent it (empty until then). */
    @Volatile var brewedRecipe = ""
        private set
    private var powerOn = true
    private var pending: ScheduledFuture<*>? = null

    /** Every state change runs here, one at a time. */
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "coffee-machine").apply { isDaemon = true } }
    private var client: MqttClient? = null
    /** <tenant>_ctrl/<thing>, from the last command. */
    private var controlTopic: String? = null

    val isOnline: Boolean get() = client?.isConnected == true

    /** Connects to the cloud as the given thing; called once the machine has been provisioned. */
    fun goOnline(brokerUrl: String, thing: String) = onWorker {
        thingName = thing
        val mqtt = MqttClient(brokerUrl, thing, MemoryPersistence())
        val options = MqttConnectOptions().apply {
            isCleanSession = true
            setWill(shadowTopic(thing), reportedDocument(connected = false).toString().toByteArray(), 1, false)
        }
        mqtt.connect(options)
        client = mqtt
        mqtt.subscribe("+/$thing/to_ncp", 1) { topic, message ->
            val payload = message.payload.decodeToString()
            onWorker {
                controlTopic = topic.removeSuffix("/to_ncp")
                onCommand(payload)
            }
        }
        mqtt.subscribe("${shadowTopic(thing)}/delta", 1) { _, message -> onWorker { onDelta(message.payload.decodeToString()) } }
        reportState()
    }.get()

    /** Drops the cloud connection without a goodbye, so the broker sends the last will. */
    fun goOffline() = onWorker {
        client?.disconnectForcibly(0, 0, false)
        client?.close()
        client = null
    }.get()

    override fun close() {
        goOffline()
        worker.shutdownNow()
    }

    private fun onWorker(block: () -> Unit) = worker.submit { runCatching(block).onFailure { it.printStackTrace() } }

    // ---- NCP port commands ----

    private fun onCommand(payload: String) {
        val request = try {
            JsonParser.parseString(payload).asJsonObject
        } catch (e: Exception) {
            return respond("", "undefined", STATUS_JSON_ERROR, null)
        }
        val cid = request.get("cid")?.asString.orEmpty()
        val commandName = request.get("cn")?.asString.orEmpty()
        if (cid.isEmpty()) return respond(cid, commandName, STATUS_COR_ID_ERROR, null)
        if (request.get("type")?.asString != "command") return respond(cid, commandName, STATUS_MSG_TYPE_ERROR, null)
        val data = request.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
        val portName = data?.get("portName")?.asString
        when (commandName) {
            "getAllPorts" -> respond(cid, commandName, STATUS_OK, JsonArray().apply {
                PORTS.forEach { (name, direction) -> add(JsonObject().apply { addProperty("portName", name); addProperty("direction", direction) }) }
            })
            "getPort" -> when (PORTS[portName]) {
                null -> respond(cid, commandName, STATUS_PORT_ERROR, null)
                "write" -> respond(cid, commandName, STATUS_READ_WP_PORT_ERROR, null)
                else -> respond(cid, commandName, STATUS_OK, port(portName!!))
            }
            "setPort" -> when (PORTS[portName]) {
                null -> respond(cid, commandName, STATUS_PORT_ERROR, null)
                "read" -> respond(cid, commandName, STATUS_WRITE_RD_PORT_ERROR, null)
                else -> {
                    val properties = data?.getAsJsonObject("properties") ?: JsonObject()
                    val status = setPort(portName!!, properties)
                    respond(cid, commandName, status, if (status == STATUS_OK) portJson(portName, properties) else null)
                }
            }
            else -> respond(cid, commandName, STATUS_CMD_NAME_ERROR, null)
        }
    }

    private fun setPort(portName: String, properties: JsonObject): Int {
        fun long(key: String) = properties.get(key)?.takeIf { it.isJsonPrimitive }?.asLong
        fun string(key: String) = properties.get(key)?.takeIf { it.isJsonPrimitive }?.asString
        when (portName) {
            "COFFEE" -> {
                string("recip")?.let { return brew(it) }
                val recipe = string("RECIPE") ?: return STATUS_PORT_ERROR
                return storeButtonRecipe(recipe, long("button") ?: 0)
            }
            "RECIPE" -> return storeButtonRecipe(string("button") ?: return STATUS_PORT_ERROR, buttonIndex)
            "Control" -> return control(long("CtrlCmd") ?: return STATUS_PORT_ERROR)
        }
        return STATUS_PORT_ERROR
    }

    private fun brew(recipe: String): Int {
        if (mainState != IDLE) return STATUS_BUSY
        val brewId = try {
            SambaBrewCommand.parseFrom(Base64.getDecoder().decode(recipe)).brewId.toLong()
        } catch (e: Exception) {
            return STATUS_PORT_ERROR
        }
        lastBrewId = brewId
        brewsLeft = (brewsLeft - 1).coerceAtLeast(0)
        changeState(BREWING) { changeState(IDLE) }
        brewedRecipe = recipe
        return STATUS_OK
    }

    private fun control(command: Long): Int {
        when (command) {
            STOP -> {
                pending?.cancel(false)
                changeState(IDLE)
            }
            DESCALING -> {
                if (mainState != IDLE) return STATUS_BUSY
                changeState(DESCALING) { changeState(WAITING_FOR_FLUSHING) }
            }
            FLUSHING -> {
                if (mainState != IDLE && mainState != WAITING_FOR_FLUSHING) return STATUS_BUSY
                val descaled = mainState == WAITING_FOR_FLUSHING
                changeState(FLUSHING) {
                    if (descaled) brewsLeft = brewsBetweenDescaling
                    changeState(ACTION_REQUIRED) { changeState(IDLE) }
                }
            }
            in 6L..8L -> {
                drinkSize = command
                onWorker { sendPortUpdate("Status") }
            }
            else -> return STATUS_PORT_ERROR
        }
        return STATUS_OK
    }

    private fun storeButtonRecipe(recipe: String, button: Long): Int {
        buttonRecipe = recipe
        buttonIndex = button
        onWorker { sendPortUpdate("RD_RECIPE") }
        return STATUS_OK
    }

    /** Moves to [state] now and, when [then] is given, runs it after one step. */
    private fun changeState(state: Long, then: (() -> Unit)? = null) {
        mainState = state
        pending = then?.let { next -> worker.schedule({ runCatching(next).onFailure { it.printStackTrace() } }, stepMillis, TimeUnit.MILLISECONDS) }
        // Queued, so the answer to the command that caused the change goes out first.
        onWorker {
            sendPortUpdate("Status")
            reportState()
        }
    }

    private fun port(name: String): JsonObject = portJson(name, when (name) {
        "Status" -> JsonObject().apply {
            addProperty("mainstate", mainState)
            addProperty("SesOwnId", lastBrewId)
            addProperty("renrovex", brewsLeft)
            addProperty("drinkSize", drinkSize)
        }
        "RD_RECIPE" -> JsonObject().apply {
            addProperty("RECIPE", buttonRecipe)
            addProperty("button", buttonIndex)
            drinkButtons.forEach { (button, recipe) -> addProperty(button, recipe) }
        }
        else -> JsonObject()
    })

    private fun portJson(name: String, properties: JsonObject) = JsonObject().apply {
        addProperty("portName", name)
        add("properties", properties)
    }

    private fun sendPortUpdate(portName: String) = send(header("", "event", "updatePort", STATUS_OK, port(portName)))

    private fun respond(cid: String, commandName: String, status: Int, data: JsonElement?) =
        send(header(cid, "response", commandName, status, data ?: JsonObject()))

    private fun header(cid: String, type: String, commandName: String, status: Int, data: JsonElement) = JsonObject().apply {
        addProperty("cid", cid)
        addProperty("time", NCP_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)))
        addProperty("ct", "device")
        addProperty("type", type)
        addProperty("status", status)
        addProperty("cn", commandName)
        add("data", data)
    }

    private fun send(body: JsonObject) {
        val topic = controlTopic ?: return
        client?.publish("$topic/from_ncp", MqttMessage(body.toString().toByteArray()).apply { qos = 0 })
    }

    // ---- device shadow ----

    private fun onDelta(payload: String) {
        val delta = JsonParser.parseString(payload).asJsonObject.getAsJsonObject("state") ?: return
        delta.get("powerOn")?.takeIf { it.isJsonPrimitive }?.let { powerOn = it.asBoolean }
        delta.getAsJsonObject("timezones")?.let { zones ->
            zones.get("posix")?.let { timezonePosix = it.asString }
            zones.get("iana")?.let { timezoneIana = it.asString }
        }
        reportState()
    }

    private fun reportState() {
        val thing = thingName ?: return
        client?.publish(shadowTopic(thing), MqttMessage(reportedDocument(connected = true).toString().toByteArray()).apply { qos = 0 })
    }

    private fun reportedDocument(connected: Boolean) = JsonObject().apply {
        add("state", JsonObject().apply {
            add("reported", JsonObject().apply {
                addProperty("ncpFirmwareVersion", ncpFirmwareVersion)
                addProperty("hostFirmwareVersion", hostFirmwareVersion)
                addProperty("powerOn", powerOn)
                add("productError", null)
                addProperty("productState", if (mainState == IDLE) "idle" else "active")
                addProperty("connected", connected)
                add("timezones", JsonObject().apply {
                    addProperty("posix", timezonePosix)
                    addProperty("iana", timezoneIana)
                })
                addProperty("locale", locale)
                addProperty("fcRst", false)
                addProperty("ota", ota)
            })
        })
    }

    private fun shadowTopic(thing: String) = "\$aws/things/$thing/shadow/update"

    companion object {
        const val IDLE = 3L
        const val BREWING = 4L
        const val ACTION_REQUIRED = 5L
        const val DESCALING = 10L
        const val WAITING_FOR_FLUSHING = 11L
        const val FLUSHING = 12L
        const val STOP = 0L

        private const val STATUS_OK = 0
        private const val STATUS_BUSY = 1
        private const val STATUS_JSON_ERROR = 2
        private const val STATUS_COR_ID_ERROR = 3
        private const val STATUS_MSG_TYPE_ERROR = 6
        private const val STATUS_CMD_NAME_ERROR = 7
        private const val STATUS_PORT_ERROR = 8
        private const val STATUS_WRITE_RD_PORT_ERROR = 9
        private const val STATUS_READ_WP_PORT_ERROR = 10

        private val PORTS = linkedMapOf(
            "Status" to "read", "RD_RECIPE" to "read",
            "COFFEE" to "write", "RECIPE" to "write", "Control" to "write",
        )
        private val NCP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    }
}
