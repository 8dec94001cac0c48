/*
 * Turns a raw device reply into a Response2 based on its length. An empty reply is rejected, a
 * single byte becomes a ByteResponse, and anything longer is parsed as a Payload message.
 */
package com.philips.cl.daconnect.device_management.mappers

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device.Payload
import transport.ByteResponse
import transport.Response2
import transport.PayloadResponse

internal object DataResponseMapperImpl : Mappers.DataResponseMapper {
    override fun toDomainModel(response: ByteArray): Response2 {
        return when {
            response.isEmpty() -> {
                // Empty input throws an error marked not user-recoverable instead of returning a
                // value.
                throw CommunicationError(
                    "Incorrect response from device, no confirmation byte.",
                    false,
                    DeviceOnboardingErrorCode.DEVICE_COMMUNICATION
                )
            }

            response.size == 1 -> {
                val byte = response.first()
                ByteResponse(byte)
            }

            else -> {
                // Any exception from parseFrom is not caught here and reaches the caller.
                val payload = Payload.parseFrom(response)
                PayloadResponse(payload)
            }
        }
    }
}
