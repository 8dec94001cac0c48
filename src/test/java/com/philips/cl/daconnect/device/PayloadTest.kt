/*
 * Tests the generated Payload protobuf envelope. A message is built, turned into bytes and parsed
 * back as a receiver would, keeping its enums and the one member set in its payload oneof. It also
 * tests throwIfError, which returns for SUCCESS and maps UNAUTHORIZED and FAILED to distinct error
 * types and codes. Last, it checks how a version number unknown to this app is read.
 */
package com.philips.cl.daconnect.device

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceProvisioningError
import com.philips.cl.daconnect.extensions.throwIfError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The onboarding envelope as it goes over BLE/SoftAP, and the status rules read from it. */
class PayloadTest {

    @Test
    fun requestSurvivesTheWireWithItsOneofAndEnums() {
        val config = OnboardingConfigCommand.newBuilder().apply {
            setIotBaseUrl("https://iot.test")
            setLocale("en-GB")
            setWifiCountryCode("GB")
            setTimezones(OnboardingConfigCommand.Timezones.newBuilder().apply {
                setIana("Europe/London")
                setPosix("GMT0BST,M3.5.0/1,M10.5.0")
            }.build())
        }.build()
        val sent = Payload.newBuilder().apply {
            setProtoVer(ProtoVersion.VER_2)
            setType(Payload.PayloadType.REQUEST)
            setOnboardingConfigCommand(config)
        }.build()

        // The round trip goes through bytes, the form the envelope travels in.
        val received = Payload.parseFrom(sent.toByteArray())

        assertEquals(ProtoVersion.VER_2, received.protoVer)
        assertEquals(Payload.PayloadType.REQUEST, received.type)
        // payloadCase names which oneof member is set.
        assertEquals(Payload.PayloadCase.ONBOARDING_CONFIG_COMMAND, received.payloadCase)
        assertTrue(received.hasOnboardingConfigCommand())
        assertFalse(received.hasStatusResponse())
        assertEquals("Europe/London", received.onboardingConfigCommand.timezones.iana)
        assertEquals("GB", received.onboardingConfigCommand.wifiCountryCode)
    }

    @Test
    fun settingAnotherOneofMemberReplacesTheFirst() {
        val payload = Payload.newBuilder().apply {
            setGetDeviceInfoCommand(GetDeviceInfoCommand.getDefaultInstance())
            // Setting a second oneof member clears the first, so only STATUS_CHECK_COMMAND
            // survives the round trip.
            setStatusCheckCommand(StatusCheckCommand.getDefaultInstance())
        }.build()

        val received = Payload.parseFrom(payload.toByteArray())

        assertEquals(Payload.PayloadCase.STATUS_CHECK_COMMAND, received.payloadCase)
        assertFalse(received.hasGetDeviceInfoCommand())
    }

    @Test
    fun statusRules() {
        // Returns normally for SUCCESS; a throw here would fail the test.
        Payload.PayloadStatus.SUCCESS.throwIfError()

        // exceptionOrNull is null if nothing was thrown, which makes the is check below fail.
        val unauthorized = runCatching { Payload.PayloadStatus.UNAUTHORIZED.throwIfError() }.exceptionOrNull()
        assertTrue(unauthorized is DeviceProvisioningError)
        unauthorized as DeviceProvisioningError
        // UNAUTHORIZED counts as recoverable by the user; FAILED below does not.
        assertTrue(unauthorized.isUserRecoverable)
        assertEquals(DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED, unauthorized.errorCode)

        val failed = runCatching { Payload.PayloadStatus.FAILED.throwIfError() }.exceptionOrNull()
        assertTrue(failed is CommunicationError)
        failed as CommunicationError
        assertFalse(failed.isUserRecoverable)
        assertEquals(DeviceOnboardingErrorCode.DEVICE_COMMUNICATION, failed.errorCode)
    }

    @Test
    fun unknownNumbersReadAsUnrecognized() {
        // A newer device may send a version this app does not know.
        val bytes = byteArrayOf(0x08, 0x07)
        // Proto3 enums are open: a number with no constant reads as UNRECOGNIZED, while the Value
        // getter keeps the raw number, 7 here.
        assertEquals(ProtoVersion.UNRECOGNIZED, Payload.parseFrom(bytes).protoVer)
        assertEquals(7, Payload.parseFrom(bytes).protoVerValue)
    }
}
