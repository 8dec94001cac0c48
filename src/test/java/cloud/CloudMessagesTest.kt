/*
 * Checks the Cloud protobuf messages: a built command payload survives serialisation, and setting
 * another member of the payload oneof replaces the earlier one. Hand-written wire bytes parse into
 * the reply, including enum numbers the schema lacks. encode writes raw tagged fields with
 * CodedOutputStream, so the bytes do not depend on any builder.
 */
package cloud

import app.provisioning.ResponseStatus
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import protocol.ActionCellItem
import protocol.AppComponent
import protocol.CapsuleRecommendationViewHolder
import protocol.CmdGetSetDetailsBuilder

/** The cloud claim messages go to the machine and its reply comes back. */
class CloudMessagesTest {

    private fun encode(write: CodedOutputStream.() -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        out.write()
        // CodedOutputStream buffers internally; without the flush the byte array could be missing
        // the written fields.
        out.flush()
        return bytes.toByteArray()
    }

    @Test
    fun claimCommandRoundTripsAndTheOneofKeepsOnlyTheLastPayload() {
        val command = (Cloud.CmdGetSetDetails.newBuilder() as CmdGetSetDetailsBuilder)
            .setUserID("user-1").setSecretKey("key-1").build()
        val builder = Cloud.CloudConfigPayload.newBuilder() as CapsuleRecommendationViewHolder
        val payload = builder.setMsg(ActionCellItem.TypeCmdGetSetDetails).setCmdGetSetDetails(command).build()

        val parsed = Cloud.CloudConfigPayload.parseFrom(payload.toByteArray())
        assertEquals(ActionCellItem.TypeCmdGetSetDetails, parsed.msg)
        assertEquals(AppComponent.CMD_GET_SET_DETAILS, parsed.payloadCase)
        assertEquals("user-1", parsed.cmdGetSetDetails.userID)
        assertEquals("key-1", parsed.cmdGetSetDetails.secretKey)

        // Setting the response replaces the command; the message built before is unchanged.
        val replaced = builder.setRespGetSetDetails(Cloud.RespGetSetDetails.getDefaultInstance()).build()
        assertEquals(AppComponent.RESP_GET_SET_DETAILS, replaced.payloadCase)
        assertFalse(replaced.hasCmdGetSetDetails())
        // Built messages are immutable, so later builder changes do not reach payload.
        assertEquals(AppComponent.CMD_GET_SET_DETAILS, payload.payloadCase)
    }

    @Test
    fun machineReplyIsReadAndUnknownNumbersStayUnrecognized() {
        val reply = encode {
            // Field 1 is the status and field 2 the device secret, as the assertions below read
            // them back.
            writeEnum(1, ResponseStatus.InvalidArgument.number)
            writeString(2, "device-secret")
        }
        val parsed = Cloud.CloudConfigPayload.parseFrom(encode {
            writeEnum(1, ActionCellItem.TypeRespGetSetDetails.number)
            // The reply goes in as length-delimited field 11, which parses as the embedded
            // response message.
            writeByteArray(11, reply)
        })
        assertEquals(AppComponent.RESP_GET_SET_DETAILS, parsed.payloadCase)
        assertEquals(ResponseStatus.InvalidArgument, parsed.respGetSetDetails.status)
        assertEquals("device-secret", parsed.respGetSetDetails.deviceSecret)

        // For an enum number the schema does not define, proto3 keeps the raw value in msgValue
        // and reports UNRECOGNIZED. No payload field was written, so the case is PAYLOAD_NOT_SET.
        val unknown = Cloud.CloudConfigPayload.parseFrom(encode { writeEnum(1, 9) })
        assertEquals(ActionCellItem.UNRECOGNIZED, unknown.msg)
        assertEquals(9, unknown.msgValue)
        assertEquals(AppComponent.PAYLOAD_NOT_SET, unknown.payloadCase)
        val unknownStatus = Cloud.RespGetSetDetails.parseFrom(encode { writeEnum(1, 42) })
        assertEquals(ResponseStatus.UNRECOGNIZED, unknownStatus.status)
    }
}
