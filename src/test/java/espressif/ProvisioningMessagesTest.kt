/*
 * Checks the provisioning protobuf messages in two directions. Payloads built with the generated
 * builders must survive toByteArray and parseFrom. Bytes written field by field with
 * CodedOutputStream, as they come back from the machine, must parse into the expected fields. The
 * encode helper returns the bytes of any writes, and nested messages are made by encoding the
 * inner message first and writing its bytes as a length-delimited field. The last test checks that
 * an enum number unknown to the code parses as UNRECOGNIZED and that forNumber returns null for a
 * number it does not know.
 */
package espressif

import app.provisioning.ConfigMsgType
import app.provisioning.ConfigPayloadCase
import app.provisioning.ResponseStatus
import app.provisioning.ScanMsgType
import app.provisioning.SessionType
import app.provisioning.StatusPayloadCase
import app.provisioning.WifiAuthMode
import app.provisioning.WifiStatusType
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The provisioning messages go over the wire to the machine and come back from it. */
class ProvisioningMessagesTest {

    /**
     * flush is required because CodedOutputStream buffers its writes; without it, the returned
     * array could be empty or cut short.
     */
    private fun encode(write: CodedOutputStream.() -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        out.write()
        out.flush()
        return bytes.toByteArray()
    }

    @Test
    fun wifiCredentialsRoundTripThroughTheConfigPayload() {
        val command = NetworkConfig.CmdSetWifiConfig.newBuilder().apply {
            setSsid2(ByteString.copyFromUtf8("Kitchen"))
            setPassphrase2(ByteString.copyFromUtf8("secret"))
        }.build() as NetworkConfig.CmdSetWifiConfig
        val payload = NetworkConfig.NetworkConfigPayload.newBuilder().apply {
            setConfigMsg(ConfigMsgType.TypeCmdSetWifiConfig)
            setCmdSetWifiConfig2(command)
        }.build() as NetworkConfig.NetworkConfigPayload

        // The payload makes a round trip through bytes, so the assertions read what parseFrom
        // decoded rather than the built object.
        val parsed = NetworkConfig.NetworkConfigPayload.parseFrom(payload.toByteArray())

        assertEquals(ConfigMsgType.TypeCmdSetWifiConfig, parsed.msg)
        assertEquals(ConfigPayloadCase.CMD_SET_WIFI_CONFIG, parsed.payloadCase)
        assertEquals("Kitchen", parsed.cmdSetWifiConfig.ssid.toStringUtf8())
        assertEquals("secret", parsed.cmdSetWifiConfig.passphrase.toStringUtf8())
    }

    @Test
    fun machineRepliesAreReadField() {
        // Wi-Fi status reply: station failed, network not found.
        val status = encode {
            // The parsed wifiStaState and wifiFailReason below come from fields 2 and 10 of this
            // message.
            writeEnum(1, ResponseStatus.Success.number)
            writeEnum(2, StatusPayloadCase.ConnectionFailed.number)
            writeEnum(10, WifiStatusType.WifiNetworkNotFound.number)
        }
        val statusPayload = encode {
            writeEnum(1, ConfigMsgType.TypeRespGetWifiStatus.number)
            // Writing the inner bytes as field 11 nests the status message inside the payload,
            // where respGetWifiStatus reads it.
            writeByteArray(11, status)
        }
        val wifi = NetworkConfig.NetworkConfigPayload.parseFrom(statusPayload).respGetWifiStatus
        assertEquals(StatusPayloadCase.ConnectionFailed, wifi.wifiStaState)
        assertEquals(WifiStatusType.WifiNetworkNotFound, wifi.wifiFailReason)

        // Apply reply with a failing status.
        val apply = encode { writeByteArray(15, encode { writeEnum(1, ResponseStatus.InvalidSession.number) }) }
        // Only the nested message at field 15 is written; respApplyWifiConfig reads its status
        // even though no message type was set.
        assertEquals(ResponseStatus.InvalidSession, NetworkConfig.NetworkConfigPayload.parseFrom(apply).respApplyWifiConfig.status)

        // Scan status and scan results.
        val scanStatus = encode { writeByteArray(13, encode { writeBool(1, true); writeUInt32(2, 2) }) }
        // scanFinished and resultCount come from fields 1 and 2 of the message written at field
        // 13.
        val parsedStatus = NetworkScan.NetworkScanPayload.parseFrom(scanStatus).respScanWifiStatus
        assertTrue(parsedStatus.scanFinished)
        assertEquals(2, parsedStatus.resultCount)

        // Each entry writes the ssid at field 1, the rssi at field 3 and the auth mode at field 5.
        // writeInt32 keeps negative rssi values such as -40 and -71.
        val entry = { ssid: String, rssi: Int, auth: WifiAuthMode ->
            encode { writeBytes(1, ByteString.copyFromUtf8(ssid)); writeInt32(3, rssi); writeEnum(5, auth.number) }
        }
        val results = encode {
            writeEnum(1, ScanMsgType.TypeRespScanWifiResult.number)
            // Writing field 1 twice inside the result message gives a repeated field with two
            // entries in write order, so index 0 is Home and index 1 is Cafe.
            writeByteArray(15, encode {
                writeByteArray(1, entry("Home", -40, WifiAuthMode.WPA2_PSK))
                writeByteArray(1, entry("Cafe", -71, WifiAuthMode.Open))
            })
        }
        val list = NetworkScan.NetworkScanPayload.parseFrom(results).respScanWifiResult
        assertEquals(2, list.entriesCount)
        assertEquals("Cafe", list.getEntries(1).ssid.toStringUtf8())
        assertEquals(-71, list.getEntries(1).rssi)
        assertEquals(WifiAuthMode.WPA2_PSK, list.getEntries(0).auth)
    }

    @Test
    fun securitySessionCommandsRoundTrip() {
        val cmd0 = Sec1.SessionCmd0.newBuilder().apply { setClientPubkey2(ByteString.copyFrom(byteArrayOf(1, 2, 3))) }.build()
        val sec1 = Sec1.Sec1Payload.newBuilder().apply {
            setSessionMsg(SessionType.Session_Command0)
            setSessionCmd0(cmd0 as Sec1.SessionCmd0)
        }.build() as Sec1.Sec1Payload
        val parsed = Sec1.Sec1Payload.parseFrom(sec1.toByteArray())
        assertEquals(SessionType.Session_Command0, parsed.msg)
        assertEquals(ByteString.copyFrom(byteArrayOf(1, 2, 3)), parsed.sc0.clientPubkey)
        // Only sc0 was set, so sc1 reads as the default message, whose verify data is empty rather
        // than null.
        assertFalse(parsed.sc1.clientVerifyData.size() > 0)

        val proof = Sec2.S2SessionCmd1.newBuilder().apply { setClientProof2(ByteString.copyFromUtf8("proof")) }.build()
        // No session message type is set here, yet the proof is still read back from the parsed
        // sc1.
        val sec2 = Sec2.Sec2Payload.newBuilder().apply { setSessionCmd1(proof as Sec2.S2SessionCmd1) }.build() as Sec2.Sec2Payload
        assertEquals("proof", Sec2.Sec2Payload.parseFrom(sec2.toByteString()).sc1.clientProof.toStringUtf8())
    }

    @Test
    fun unknownNumbersFromTheMachineStayUnrecognized() {
        // The status is written as a number the enum does not define. Parsing keeps the number,
        // and the status getter reports it as UNRECOGNIZED.
        val reply = encode { writeByteArray(15, encode { writeEnum(1, 42) }) }
        assertEquals(ResponseStatus.UNRECOGNIZED, NetworkConfig.NetworkConfigPayload.parseFrom(reply).respApplyWifiConfig.status)
        assertEquals(null, WifiAuthMode.forNumber(-1))
    }
}
