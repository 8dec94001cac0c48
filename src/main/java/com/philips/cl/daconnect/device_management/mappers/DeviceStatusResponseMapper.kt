/*
 * Turns a device Payload into a StatusResponse by checking the protocol version first and only
 * then the payload status. Only a SUCCESS status that carries a status response returns a value.
 * Every other path throws, and the error's class, isUserRecoverable flag and error code tell the
 * caller which failure occurred.
 */
package com.philips.cl.daconnect.device_management.mappers

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceProvisioningError
import com.philips.cl.daconnect.device.Payload
import com.philips.cl.daconnect.device.ProtoVersion
import com.philips.cl.daconnect.device.StatusResponse

internal object DeviceStatusResponseMapper : Mappers.StatusResponseMapper {

    override fun toDomainModel(response: Payload): StatusResponse =
        when (response.protoVer) {
            // VER_0 and VER_1 are rejected whatever the status; every other version goes on to the
            // status check.
            ProtoVersion.VER_0,
            ProtoVersion.VER_1 -> throw CommunicationError(
                message = "Failed to handle request because unsupported protocol version",
                isUserRecoverable = false,
                errorCode = DeviceOnboardingErrorCode.DEVICE_UNSUPPORTED_PROTOCOL_VERSION
            )

            else -> response.status.toStatusResponse(response)
        }

    /**
     * The receiver is nullable, so a null status falls to the else branch and throws the
     * non-recoverable communication error.
     */
    private fun Payload.PayloadStatus?.toStatusResponse(data: Payload): StatusResponse =
        when (this) {
            Payload.PayloadStatus.SUCCESS ->
                if (data.hasStatusResponse())
                    data.statusResponse!!
                else throw CommunicationError(
                    message = "Incorrect response from device.",
                    isUserRecoverable = true,
                    errorCode = DeviceOnboardingErrorCode.DEVICE_GET_PROVISIONING_STATUS
                )
            // Unlike the other failures, this one throws a DeviceProvisioningError rather than a
            // CommunicationError.
            Payload.PayloadStatus.UNAUTHORIZED -> throw DeviceProvisioningError(
                message = "Device requires proof of possession or ownership to continue.",
                isUserRecoverable = true,
                errorCode = DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED
            )
            else -> throw CommunicationError(
                message = "Failed to get device status because errorCode ${data.status}",
                isUserRecoverable = false,
                errorCode = DeviceOnboardingErrorCode.DEVICE_COMMUNICATION
            )
        }
}
