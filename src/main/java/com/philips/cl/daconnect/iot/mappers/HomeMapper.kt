/*
 * Builds a Home from a home response. The id becomes a HomeId, the role goes through the injected
 * role mapper, and country, locale, name and timezone are grouped into a nested HomeInfo.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.Home
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeInfo
import com.philips.cl.daconnect.iot.response.HomeResponse

class HomeMapper(
    private val roleToDomainMapper: RoleMapper,
) : Mappers.HomeToDomain {
    override fun toDomainModel(response: HomeResponse): Home = with(response) {
        Home(
            id = HomeId(response.id),
            myMemberRole = roleToDomainMapper.toDomainModel(roleResponse),
            homeInfo = HomeInfo(
                country = response.country,
                locale = response.locale,
                name = response.name,
                timezone = response.timezone,
            )
        )
    }
}
