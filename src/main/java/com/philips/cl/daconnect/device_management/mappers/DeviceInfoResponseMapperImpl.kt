/*
 * Checks a device Payload and extracts its DeviceInfoResponse. It throws CommunicationError when
 * the protocol version is unsupported or the expected message is absent.
 */
package com.philips.cl.daconnect.device_management.mappers

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device.DeviceInfoResponse
import com.philips.cl.daconnect.device.Payload
import com.philips.cl.daconnect.device.ProtoVersion

internal object DeviceInfoResponseMapperImpl : Mappers.DeviceInfoResponseMapper {
    override fun toDomainModel(response: Payload): DeviceInfoResponse {
        // Validate protocol version
        if (response.protoVer == ProtoVersion.VER_0 || response.protoVer == ProtoVersion.VER_1) {
            // VER_0 and VER_1 are rejected as not user-recoverable, and any other version passes
            // through.
            throw CommunicationError(
                "Failed to handle request because unsupported protocol version",
                isUserRecoverable = false,
                errorCode = DeviceOnboardingErrorCode.DEVICE_UNSUPPORTED_PROTOCOL_VERSION
            )
        }

        // This runs after the version check, so an unsupported-version payload reports that error
        // even when it also lacks device info. A missing info response is marked user-recoverable.
        if (!response.hasDeviceInfoResponse()) {
            throw CommunicationError(
                "Unexpected response from device.",
                isUserRecoverable = true,
                errorCode = DeviceOnboardingErrorCode.DEVICE_GET_INFO
            )
        }

        return response.deviceInfoResponse
    }
}
