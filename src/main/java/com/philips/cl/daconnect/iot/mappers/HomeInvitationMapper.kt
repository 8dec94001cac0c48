/*
 * Maps a home invitation response to the domain invitation. It wraps the invitation id and home id
 * in typed identifiers, while the code, nickname and expiry pass through unchanged.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeInvitation
import com.philips.cl.daconnect.iot.model.HomeInvitationId
import com.philips.cl.daconnect.iot.response.HomeInvitationResponse

class HomeInvitationMapper : Mappers.HomeInvitationToDomain {
    override fun toDomainModel(response: HomeInvitationResponse): HomeInvitation = with(response) {
        HomeInvitation(
            id = HomeInvitationId(response.id),
            code = code,
            homeId = HomeId(homeId),
            nickname = nickname,
            expiresAt = expiresAt
        )
    }
}
