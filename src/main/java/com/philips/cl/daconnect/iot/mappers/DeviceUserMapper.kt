/*
 * Builds a DeviceUser from a pair of a user response and a device id. The device id is taken from
 * the pair's second element rather than from the response.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.iot.model.DeviceUser
import com.philips.cl.daconnect.iot.response.DeviceUserResponse

class DeviceUserMapper(
    private val roleToDomainMapper: RoleMapper
) : Mappers.DeviceUserToDomain {
    /**
     * Role conversion is delegated to the injected role mapper. The other fields are copied over,
     * with the raw user id wrapped in UserId.
     */
    override fun toDomainModel(response: Pair<DeviceUserResponse, DeviceId>): DeviceUser = with(response) {
        DeviceUser(
            id = UserId(first.id),
            role = roleToDomainMapper.toDomainModel(first.roleResponse),
            nickname = first.nickname,
            me = first.me,
            name = first.name,
            deviceId = second,
        )
    }
}
