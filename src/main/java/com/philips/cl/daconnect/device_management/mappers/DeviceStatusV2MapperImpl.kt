/*
 * Copies the four flags of a protocol version 2 StatusResponse into DeviceStatus and tags it
 * VERSION_2. The aws fields become the cloud-registration flags.
 */
package com.philips.cl.daconnect.device_management.mappers

import com.philips.cl.daconnect.device.StatusResponse
import com.philips.cl.daconnect.device_management.model.DeviceProtocolVersion
import com.philips.cl.daconnect.device_management.model.DeviceStatus

internal object DeviceStatusV2MapperImpl : Mappers.DeviceStatusV2Mapper {
    override fun toDomainModel(response: StatusResponse): DeviceStatus {
        // Unlike the V1 mapping, Wi-Fi connected is read on its own here rather than derived from
        // provisioned.
        return DeviceStatus(
            isWifiProvisioned = response.wifiProvisioned,
            isWifiConnected = response.wifiConnected,
            isCloudRegistered = response.awsProvisioned,
            isCloudRegistrationInProgress = response.awsProvisioningInProgress,
            protocolVersion = DeviceProtocolVersion.VERSION_2
        )
    }
}
