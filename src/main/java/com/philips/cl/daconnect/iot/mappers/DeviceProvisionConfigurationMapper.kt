/*
 * Assembles a device provisioning configuration from its response. The default Wi-Fi provision
 * type, the provision type and the supported provision type details are each handed to one of
 * three injected mappers. The template name is wrapped in a typed value, and the minimum firmware
 * version is copied unchanged.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.DeviceProvisionConfiguration
import com.philips.cl.daconnect.iot.model.ProvisionTemplateName
import com.philips.cl.daconnect.iot.response.DeviceProvisionConfigurationResponse

/**
 * The three mappers are public properties rather than private ones, so code holding this mapper
 * can reach and reuse them directly.
 */
class DeviceProvisionConfigurationMapper(
    val supportedProvisionTypeMapper: SupportedProvisionTypeMapper,
    val provisionTypeMapper: ProvisionTypeMapper,
    val wifiProvisionTypeMapper: WifiProvisionTypeMapper,
) : Mappers.DeviceProvisionConfigurationToDomain {
    override fun toDomainModel(response: DeviceProvisionConfigurationResponse): DeviceProvisionConfiguration =
        with(response) {
            DeviceProvisionConfiguration(
                defaultWifiProvisionType =
                wifiProvisionTypeMapper.toDomainModel(defaultWifiProvisionTypeResponse),
                provisionTemplateName = ProvisionTemplateName(provisionTemplateName),
                provisionType = provisionTypeMapper.toDomainModel(provisionTypeResponse),
                minimumRequiredFirmwareVersion = minFirmwareVersion,
                supportedProvisionType =
                supportedProvisionTypeMapper.toDomainModel(supportedWifiProvisionTypeDetailsResponse)
            )
        }

}
