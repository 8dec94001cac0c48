/*
 * Assembles SupportedProvisionType from the Wi-Fi provisioning details. The soft-AP and BLE
 * sections are each mapped on their own through the injected mappers.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.SupportedProvisionType
import com.philips.cl.daconnect.iot.response.SupportedWifiProvisionTypeDetailsResponse

class SupportedProvisionTypeMapper(
    private val apMapper: SoftApMapper,
    private val bleMapper: BleToDomainMapper,
) : Mappers.SupportedProvisionTypeToDomain {
    /**
     * A missing section stays null instead of failing, so the result can hold soft-AP, BLE, both
     * or neither.
     */
    override fun toDomainModel(value: SupportedWifiProvisionTypeDetailsResponse): SupportedProvisionType =
        SupportedProvisionType(
            softAp = value.apResponse?.let { apMapper.toDomainModel(it) },
            ble = value.bleResponse?.let { bleMapper.toDomainModel(it) },
        )
}
