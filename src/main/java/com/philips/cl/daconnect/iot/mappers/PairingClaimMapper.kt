/*
 * Converts a pairing claim response into the domain PairingClaim. It wraps the raw id and thing
 * name in their value types and hands the status enum translation to the injected StatusMapper.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.PairingClaimId
import com.philips.cl.daconnect.iot.response.PairingClaimResponse

internal class PairingClaimMapper(
    private val statusMapper: StatusMapper,
) : Mappers.PairingClaimToDomain {
    override fun toDomainModel(value: PairingClaimResponse): PairingClaim =
        PairingClaim(
            id = PairingClaimId(value.id),
            thingName = ThingName(value = value.thingName),
            status = statusMapper.toDomainModel(value = value.statusResponse),
        )
}
