/*
 * Turns a cloud provision configuration response into the domain DeviceProvisionConfiguration, as
 * an RxJava Function usable in a map step. Each apply call reads the sub-mappers from the service
 * client, converts the provision type, default Wi-Fi provision type and supported Wi-Fi type
 * details through them, wraps the template name and copies the minimum firmware version unchanged.
 */
package com.philips.cl.daconnect.iot

import com.philips.cl.daconnect.iot.model.DeviceProvisionConfiguration
import com.philips.cl.daconnect.iot.model.ProvisionTemplateName
import com.philips.cl.daconnect.iot.response.DeviceProvisionConfigurationResponse
import io.reactivex.rxjava3.functions.Function as ThrowingFunction

class DeviceProvisionConfigurationMapper(@JvmField val serviceClient: IoTServiceClient): ThrowingFunction<DeviceProvisionConfigurationResponse, DeviceProvisionConfiguration> {

    @Suppress("NestedBlockDepth")
    override fun apply(response: DeviceProvisionConfigurationResponse): DeviceProvisionConfiguration {

        // The mapper is looked up on every apply call rather than kept in a field.
        val mapper = serviceClient.mappers.deviceProvisionConfigurationMapper.value

        val provisionTemplateName = ProvisionTemplateName(response.provisionTemplateName)

        val provisionTypeResponse = response.provisionTypeResponse

        val provisionType = mapper.provisionTypeMapper.toDomainModel(
                provisionTypeResponse)

        val minFirmwareVersion = response.minFirmwareVersion

        val defaultWifiProvisionTypeResponse = response.defaultWifiProvisionTypeResponse
        val defaultWifiProvisionType = mapper.wifiProvisionTypeMapper.toDomainModel(
                defaultWifiProvisionTypeResponse)

        val supportedWifiProvisionTypeDetailsResponse = response.supportedWifiProvisionTypeDetailsResponse
        val supportedWifiProvisionType = mapper.supportedProvisionTypeMapper.toDomainModel(
                supportedWifiProvisionTypeDetailsResponse)

        // Arguments are positional, so their order must follow DeviceProvisionConfiguration's
        // constructor parameters.
        return DeviceProvisionConfiguration(defaultWifiProvisionType, provisionTemplateName, provisionType, minFirmwareVersion, supportedWifiProvisionType)
    }
}
