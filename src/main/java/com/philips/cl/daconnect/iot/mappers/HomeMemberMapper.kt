/*
 * Builds a HomeMember from a pair of a member response and a home id. The home id comes from the
 * pair's second element, and the role comes from the injected role mapper.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeMember
import com.philips.cl.daconnect.iot.model.HomeMemberId
import com.philips.cl.daconnect.iot.response.HomeMemberResponse

class HomeMemberMapper(
    private val roleToDomainMapper: RoleMapper,
) : Mappers.HomeMemberToDomain {
    /**
     * The return type is inferred from the HomeMember constructor call rather than declared.
     */
    override fun toDomainModel(response: Pair<HomeMemberResponse, HomeId>) = with(response) {
        HomeMember(
            id = HomeMemberId(first.id),
            role = roleToDomainMapper.toDomainModel(first.roleResponse),
            nickname = first.nickname,
            me = first.me,
            name = first.name,
            homeId = second,
        )
    }
}
