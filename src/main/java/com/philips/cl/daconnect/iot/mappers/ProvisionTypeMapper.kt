/*
 * Translates the response provision type one-to-one into the domain ProvisionType. The when has no
 * else, so a new response value needs its own branch before this compiles.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.ProvisionType
import com.philips.cl.daconnect.iot.response.ProvisionTypeResponse

class ProvisionTypeMapper : Mappers.ProvisionTypeToDomain {
    override fun toDomainModel(value: ProvisionTypeResponse): ProvisionType =
        when (value) {
            ProvisionTypeResponse.TRUSTED_USER -> ProvisionType.TRUSTED_USER
            ProvisionTypeResponse.CLAIM -> ProvisionType.CLAIM
        }
}
