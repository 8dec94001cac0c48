package com.philips.cl.daconnect.device_management.mappers

import com.philips.cl.daconnect.device.StatusResponse
import com.philips.cl.daconnect.device_management.model.DeviceProtocolVersion
import com.philips.cl.daconnect.device_management.model.DeviceStatus

internal object DeviceStatusV2MapperImpl : Mappers.DeviceStatusV2Mapper {
    override fun toDomainModel(response: StatusResponse): DeviceStatus {
        // Copies the flags as reported. Unlike version 1, wifiConnected is independent of
        // wifiProvisioned.
        return DeviceStatus(
            wifiProvisioned = response.wifiProvisioned,
            wifiConnected = response.wifiConnected,
            awsProvisioned = response.awsProvisioned,
            awsProvisioningInProgress = response.awsProvisioningInProgress,
            protocolVersion = DeviceProtocolVersion.VERSION_2
        )
    }
}
