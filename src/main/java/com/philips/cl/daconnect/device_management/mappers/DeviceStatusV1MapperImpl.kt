/*
 * Maps the single status value of protocol version 1 onto a DeviceStatus tagged VERSION_1. Each
 * case passes only the flags that its status implies and leaves the rest to DeviceStatus defaults.
 * UNAUTHORIZED is thrown as a provisioning error. Any status not listed becomes a non-recoverable
 * communication error whose message carries the status name and its numeric value.
 */
package com.philips.cl.daconnect.device_management.mappers

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceProvisioningError
import com.philips.cl.daconnect.device_management.model.DeviceProtocolVersion
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.transport.TransportLayerResponse

internal object DeviceStatusV1MapperImpl : Mappers.DeviceStatusV1Mapper {
    override fun toDomainModel(response: TransportLayerResponse): DeviceStatus {
        return when (response) {
            TransportLayerResponse.UNAUTHORIZED -> {
                // This case throws instead of returning a status, and it is the only error here
                // marked user-recoverable.
                throw DeviceProvisioningError(
                    "Device requires proof of possession or ownership to continue.",
                    isUserRecoverable = true,
                    DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED,
                )
            }

            TransportLayerResponse.NOT_PROVISIONED -> {
                // No flags are passed, so only the protocol version is set explicitly.
                return DeviceStatus(
                    protocolVersion = DeviceProtocolVersion.VERSION_1
                )
            }

            // Registration in progress is the only flag set here, and nothing is inferred about
            // Wi-Fi.
            TransportLayerResponse.CLOUD_PROVISIONING_IN_PROGRESS -> {
                return DeviceStatus(
                    isCloudRegistrationInProgress = true,
                    protocolVersion = DeviceProtocolVersion.VERSION_1
                )
            }

            TransportLayerResponse.ONLY_CLOUD_PROVISIONED -> {
                return DeviceStatus(
                    isCloudRegistered = true,
                    protocolVersion = DeviceProtocolVersion.VERSION_1
                )
            }

            // This response carries no separate connection value, so Wi-Fi provisioned is also
            // reported as connected.
            TransportLayerResponse.ONLY_WIFI_PROVISIONED -> {
                return DeviceStatus(
                    isWifiProvisioned = true,
                    isWifiConnected = true,
                    protocolVersion = DeviceProtocolVersion.VERSION_1
                )
            }

            // Combines the Wi-Fi flags of the case above with cloud registration.
            TransportLayerResponse.WIFI_AND_CLOUD_PROVISIONED -> {
                return DeviceStatus(
                    isWifiProvisioned = true,
                    isWifiConnected = true,
                    isCloudRegistered = true,
                    protocolVersion = DeviceProtocolVersion.VERSION_1
                )
            }

            else -> throw CommunicationError(
                "Failed to get device status because ${response.name}, errorCode ${response.responseValue.toInt()}",
                isUserRecoverable = false,
                errorCode = DeviceOnboardingErrorCode.DEVICE_COMMUNICATION
            )
        }
    }
}
