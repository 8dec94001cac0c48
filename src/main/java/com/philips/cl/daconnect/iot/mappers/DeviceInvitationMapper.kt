/*
 * Maps a device invitation response into the domain invitation. It wraps the raw invitation id and
 * device id in typed identifiers and copies the code, nickname and expiry unchanged.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.device_management.model.DeviceInvitation
import com.philips.cl.daconnect.device_management.model.DeviceInvitationId
import com.philips.cl.daconnect.iot.response.DeviceInvitationResponse

class DeviceInvitationMapper : Mappers.DeviceInvitationToDomain {
    override fun toDomainModel(response: DeviceInvitationResponse): DeviceInvitation = with(response) {
        // After the named id, the remaining arguments are positional, so their order must match
        // the DeviceInvitation constructor.
        DeviceInvitation(
            id = DeviceInvitationId(response.id),
            code,
            DeviceId(response.deviceId),
            nickname,
            expiresAt
        )
    }
}
