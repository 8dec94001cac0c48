// Stand-in for the coffee machine as the onboarding code reaches it over BLE or its SoftAP: the
// provisioning endpoints of its Wi-Fi module, each taking a request and giving the answer, so any
// transport (a GATT characteristic, an HTTP POST to the access point) can carry them.
//   "proto-ver": the provisioning version and capabilities;
//   "prov-scan": the Wi-Fi networks the machine sees (NetworkScan messages);
//   "prov-config": Wi-Fi credentials, applied and then reported (NetworkConfig messages); the
//     machine joins a network only with its passphrase;
//   "da-iot-service": the device SDK's own channel (TransportLayerImpl): chunked Payload messages
//     for the status check, device info, onboarding configuration (locale, time zones, IoT URL)
//     and cloud credentials (thing name). Each chunk is answered with the provisioning status
//     byte, the last one with a Payload answer.
// Once on Wi-Fi and given its thing name, the machine goes online on the IoT URL it was given and
// registers itself with the cloud (fleet provisioning: its template, thing name and the temporary
// claim's certificate) where the standin.backend.url setting points, which activates its pairing claim.
// A Wi-Fi reset (resetWifi, the user's action on the machine) forgets the network; set up again, the
// machine comes back online as the thing it was, without registering again.
// Answers are written field by field with the field numbers of the tree's messages.
package standin.device

import com.google.protobuf.CodedOutputStream
import com.philips.cl.daconnect.device.DeviceInfoResponse
import com.philips.cl.daconnect.device.Payload
import com.philips.cl.daconnect.device.ProtoVersion
import com.philips.cl.daconnect.device.StatusResponse
import espressif.NetworkConfig
import com.google.gson.JsonObject
import espressif.NetworkScan
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

class ProvisioningEndpoints(
    private val machine: CoffeeMachine,
    /** The networks in the machine's reach: SSID to passphrase. */
    private val networks: Map<String, String>,
    val macAddress: String = "24:6F:28:00:C0:FE",
) {
    private var chunks = ByteArrayOutputStream()
    private var expectedSize = -1
    private var nextSequence = 1

    /** The network the machine was given (null: none, or forgotten by a Wi-Fi reset). */
    var wifiSsid: String? = null
        private set
    private var wifiPassphrase: String? = null
    var wifiConnected = false
        private set
    private var iotUrl: String? = null
    private var thingName: String? = null
    private var certificatePem: String? = null
    private var templateName: String? = null
    private var goingOnline = false
    @Volatile private var registered = false

    @Synchronized
    fun handle(endpoint: String, request: ByteArray): ByteArray = when (endpoint) {
        "proto-ver" -> """{"prov":{"ver":"v1.1","cap":["wifi_scan"]}}""".toByteArray()
        "prov-scan" -> scan(NetworkScan.NetworkScanPayload.parseFrom(request))
        "prov-config" -> config(NetworkConfig.NetworkConfigPayload.parseFrom(request))
        "da-iot-service" -> chunk(request)
        else -> throw IllegalArgumentException("no endpoint $endpoint")
    }

    // ---- Wi-Fi scan and configuration ----

    private fun scan(request: NetworkScan.NetworkScanPayload): ByteArray = when (request.msg.number) {
        SCAN_START -> message { int(1, SCAN_START + 1); bytes(11, ByteArray(0)) }
        SCAN_STATUS -> message {
            int(1, SCAN_STATUS + 1)
            bytes(13, message { bool(1, true); int(2, networks.size) })
        }
        SCAN_RESULT -> message {
            int(1, SCAN_RESULT + 1)
            val from = request.cmdScanWifiResult.startIndex
            val entries = networks.keys.toList().drop(from).take(request.cmdScanWifiResult.count)
            bytes(15, message {
                entries.forEachIndexed { index, ssid ->
                    bytes(1, message {
                        bytes(1, ssid.toByteArray())
                        int(2, 6)
                        int(3, -50 - 5 * (from + index))
                        bytes(4, ByteArray(6) { (0x10 + from + index).toByte() })
                        // A network without a passphrase is an open one.
                        int(5, if (networks[ssid].isNullOrEmpty()) OPEN else WPA2_PSK)
                    })
                }
            })
        }
        else -> message { int(1, request.msg.number + 1); int(2, STATUS_INVALID_ARGUMENT) }
    }

    private fun config(request: NetworkConfig.NetworkConfigPayload): ByteArray = when (request.msg.number) {
        SET_WIFI -> {
            wifiSsid = request.cmdSetWifiConfig.ssid.toStringUtf8()
            wifiPassphrase = request.cmdSetWifiConfig.passphrase.toStringUtf8()
            message { int(1, SET_WIFI + 1); bytes(13, message { int(1, STATUS_SUCCESS) }) }
        }
        APPLY_WIFI -> {
            val ssid = wifiSsid
            wifiConnected = ssid != null && networks[ssid] == wifiPassphrase
            goOnlineWhenReady()
            message { int(1, APPLY_WIFI + 1); bytes(15, message { int(1, STATUS_SUCCESS) }) }
        }
        GET_WIFI_STATUS -> message {
            int(1, GET_WIFI_STATUS + 1)
            bytes(11, message {
                int(1, STATUS_SUCCESS)
                when {
                    wifiConnected -> int(2, STATION_CONNECTED)
                    wifiSsid == null -> int(2, STATION_DISCONNECTED)
                    else -> {
                        int(2, STATION_CONNECTION_FAILED)
                        int(10, if (wifiSsid in networks) FAIL_AUTH else FAIL_NOT_FOUND)
                    }
                }
            })
        }
        else -> message { int(1, request.msg.number + 1) }
    }

    // ---- the SDK's own channel ----

    private fun chunk(data: ByteArray): ByteArray {
        if (data.isEmpty()) return byteArrayOf(INVALID_CHUNK_FORMATTING)
        if (data[0] == 0xFF.toByte() && data.size >= 3) {
            chunks = ByteArrayOutputStream()
            expectedSize = (data[1].toInt() and 0xFF shl 8) or (data[2].toInt() and 0xFF)
            nextSequence = 1
            chunks.write(data, 3, data.size - 3)
        } else {
            if (expectedSize < 0) return byteArrayOf(INVALID_CHUNK_FORMATTING)
            if (data[0].toInt() and 0xFF != nextSequence and 0xFF) {
                expectedSize = -1
                return byteArrayOf(SEQUENCE_NUMBER_SKIPPED)
            }
            nextSequence++
            chunks.write(data, 1, data.size - 1)
        }
        if (chunks.size() < expectedSize) return byteArrayOf(statusByte())
        expectedSize = -1
        return answer(Payload.parseFrom(chunks.toByteArray()))
    }

    private fun answer(request: Payload): ByteArray {
        if (request.protoVer != ProtoVersion.VER_2) return byteArrayOf(UNKNOWN_ERROR)
        return when (request.payloadCase) {
            Payload.PayloadCase.STATUS_CHECK_COMMAND -> response(Payload.PayloadStatus.SUCCESS, Payload.PayloadCase.STATUS_RESPONSE, message {
                bool(StatusResponse.WIFIPROVISIONED_FIELD_NUMBER, wifiSsid != null)
                bool(StatusResponse.WIFICONNECTED_FIELD_NUMBER, wifiConnected)
                // Provisioned on the cloud once registered there, online or not (a Wi-Fi reset keeps it).
                bool(StatusResponse.AWSPROVISIONED_FIELD_NUMBER, machine.isOnline || registered)
                bool(StatusResponse.AWSPROVISIONINGINPROGRESS_FIELD_NUMBER, goingOnline && !machine.isOnline)
            })
            Payload.PayloadCase.GET_DEVICE_INFO_COMMAND -> response(Payload.PayloadStatus.SUCCESS, Payload.PayloadCase.DEVICE_INFO_RESPONSE, message {
                bytes(DeviceInfoResponse.THINGNAME_FIELD_NUMBER, thingName.orEmpty().toByteArray())
                bytes(DeviceInfoResponse.MACADDRESS_FIELD_NUMBER, macAddress.toByteArray())
                bytes(DeviceInfoResponse.HOSTFIRMWAREVERSION_FIELD_NUMBER, machine.hostFirmwareVersion.toByteArray())
                bytes(DeviceInfoResponse.NCPFIRMWAREVERSION_FIELD_NUMBER, machine.ncpFirmwareVersion.toByteArray())
                bytes(DeviceInfoResponse.CTN_FIELD_NUMBER, CTN.toByteArray())
                bytes(DeviceInfoResponse.BRAND_FIELD_NUMBER, BRAND.toByteArray())
                int(DeviceInfoResponse.REVISION_FIELD_NUMBER, 1)
            })
            Payload.PayloadCase.ONBOARDING_CONFIG_COMMAND -> {
                val config = request.onboardingConfigCommand
                machine.locale = config.locale
                machine.timezoneIana = config.timezones.iana
                machine.timezonePosix = config.timezones.posix
                iotUrl = config.iotBaseUrl.ifEmpty { null }
                response(if (iotUrl != null) Payload.PayloadStatus.SUCCESS else Payload.PayloadStatus.FAILED)
            }
            Payload.PayloadCase.CREDENTIALS_COMMAND -> {
                val credentials = request.credentialsCommand
                if (credentials.thingName.isEmpty() || credentials.cert.isEmpty()) {
                    response(Payload.PayloadStatus.FAILED)
                } else {
                    thingName = credentials.thingName
                    certificatePem = credentials.cert
                    templateName = credentials.templateName
                    registered = false
                    goOnlineWhenReady()
                    response(Payload.PayloadStatus.SUCCESS)
                }
            }
            else -> response(Payload.PayloadStatus.FAILED)
        }
    }

    /** The machine reaches the cloud once it has Wi-Fi, the IoT URL and its thing name. */
    private fun goOnlineWhenReady() {
        // A bare host is reached the way the SDK reaches it: wss://<host>:443/mqtt.
        val url = iotUrl?.let { if ("://" in it) it else "wss://$it:443/mqtt" } ?: return
        val thing = thingName ?: return
        if (!wifiConnected || goingOnline) return
        goingOnline = true
        Thread({
            runCatching { machine.goOnline(url, thing) }.onFailure { goingOnline = false; it.printStackTrace() }
                .onSuccess { if (!registered) runCatching { register(thing); registered = true }.onFailure { it.printStackTrace() } }
        }, "machine-cloud").start()
    }

    /**
     * The user's Wi-Fi reset on the machine (its button held while switching it on): it forgets its network, drops
     * off the cloud and waits for set-up over BLE; it keeps its thing, so it comes back on the cloud as itself.
     */
    @Synchronized
    fun resetWifi() {
        wifiSsid = null
        wifiPassphrase = null
        wifiConnected = false
        goingOnline = false
        machine.goOffline()
    }

    /** Registers the machine with the cloud as its thing, on the temporary claim's certificate. */
    private fun register(thing: String) {
        val cloud = System.getProperty(BACKEND_PROPERTY) ?: return
        val body = JsonObject().apply {
            addProperty("thingName", thing)
            addProperty("certificatePem", certificatePem)
            addProperty("macAddress", macAddress)
            addProperty("ctn", CTN)
        }
        val http = URL(cloud + "provisioning-templates/$templateName/provision").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        check(http.responseCode == 201) { "the cloud refused the registration: ${http.responseCode}" }
    }

    private fun statusByte(): Byte = when {
        machine.isOnline && wifiConnected -> WIFI_AND_CLOUD_PROVISIONED
        goingOnline -> CLOUD_PROVISIONING_IN_PROGRESS
        machine.isOnline || registered -> ONLY_CLOUD_PROVISIONED
        wifiConnected -> ONLY_WIFI_PROVISIONED
        else -> NOT_PROVISIONED
    }

    private fun response(status: Payload.PayloadStatus, case: Payload.PayloadCase? = null, body: ByteArray? = null) = message {
        int(Payload.PROTOVER_FIELD_NUMBER, ProtoVersion.VER_2.number)
        int(Payload.TYPE_FIELD_NUMBER, Payload.PayloadType.RESPONSE.number)
        int(Payload.STATUS_FIELD_NUMBER, status.number)
        if (case != null && body != null) bytes(case.number, body)
    }

    /** Writes one protobuf message; a nested message is written as its bytes. */
    private class Writer(val out: CodedOutputStream) {
        fun int(field: Int, value: Int) = out.writeInt32(field, value)
        fun bool(field: Int, value: Boolean) = out.writeBool(field, value)
        fun bytes(field: Int, value: ByteArray) = out.writeByteArray(field, value)
    }

    private fun message(block: Writer.() -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        Writer(out).block()
        out.flush()
        return bytes.toByteArray()
    }

    companion object {
        private const val BACKEND_PROPERTY = "standin.backend.url"
        private const val CTN = "CM0001/10"
        private const val BRAND = "Lor"

        private const val SCAN_START = 0
        private const val SCAN_STATUS = 2
        private const val SCAN_RESULT = 4
        private const val GET_WIFI_STATUS = 0
        private const val SET_WIFI = 2
        private const val APPLY_WIFI = 4
        private const val OPEN = 0
        private const val WPA2_PSK = 3
        private const val STATUS_SUCCESS = 0
        private const val STATUS_INVALID_ARGUMENT = 4
        private const val STATION_CONNECTED = 0
        private const val STATION_DISCONNECTED = 2
        private const val STATION_CONNECTION_FAILED = 3
        private const val FAIL_AUTH = 0
        private const val FAIL_NOT_FOUND = 1

        private const val NOT_PROVISIONED: Byte = 0
        private const val UNKNOWN_ERROR: Byte = 1
        private const val INVALID_CHUNK_FORMATTING: Byte = 2
        private const val SEQUENCE_NUMBER_SKIPPED: Byte = 3
        private const val ONLY_WIFI_PROVISIONED: Byte = 7
        private const val ONLY_CLOUD_PROVISIONED: Byte = 8
        private const val WIFI_AND_CLOUD_PROVISIONED: Byte = 9
        private const val CLOUD_PROVISIONING_IN_PROGRESS: Byte = 10
    }
}
