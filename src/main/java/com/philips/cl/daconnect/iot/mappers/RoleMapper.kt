/*
 * Maps response roles one-to-one onto ResourceMemberRole, for example OWNER to OWNER.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.iot.response.RoleResponse

class RoleMapper : Mappers.RoleToDomain {
    override fun toDomainModel(value: RoleResponse): ResourceMemberRole = toRole(value)

    companion object {
        // The instance method delegates here, so callers without a mapper instance get the same
        // translation.
        fun toRole(response: RoleResponse): ResourceMemberRole =
            when (response) {
                RoleResponse.OWNER -> ResourceMemberRole.OWNER
                RoleResponse.USER -> ResourceMemberRole.USER
            }
    }
}
