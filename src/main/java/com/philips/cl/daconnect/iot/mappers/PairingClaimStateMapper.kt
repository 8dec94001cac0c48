/*
 * Builds a PairingClaimState from its response. The status goes through StatusMapper, and the
 * thing name and optional device id are wrapped in their value types.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.iot.model.PairingClaimState
import com.philips.cl.daconnect.iot.response.PairingClaimStateResponse

internal class PairingClaimStateMapper(
    private val statusMapper: StatusMapper,
) : Mappers.PairingClaimStateToDomain {
    override fun toDomainModel(value: PairingClaimStateResponse): PairingClaimState =
        PairingClaimState(
            status = statusMapper.toDomainModel(value.statusResponse),
            thingName = ThingName(value.thingName),
            deviceId =
                value.deviceId?.let {
                    // A null device id and an empty one both end up as null, so an empty string
                    // from the response never becomes a DeviceId.
                    if (it.isNotEmpty()) {
                        DeviceId(value.deviceId)
                    } else {
                        null
                    }
                },
        )
}
