/*
 * Represents one user's membership of a device, passing the device id to the ResourceMember base
 * and fixing which member actions apply to such users.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.core.resource.ResourceMember
import com.philips.cl.daconnect.core.resource.ResourceMemberAction
import com.philips.cl.daconnect.core.resource.ResourceMemberRole

@Keep
data class DeviceUser(
    override val id: UserId,
    override val nickname: String,
    override val me: Boolean,
    override val role: ResourceMemberRole,
    override val name: String,
    val deviceId: DeviceId
) : ResourceMember(deviceId) {

    /**
     * Rebuilt on every read, and the same three actions for every device user, whatever their role
     * or whether they are the current user.
     */
    override val supportedActions: Set<ResourceMemberAction>
        get() = setOf(
            ResourceMemberAction.REMOVE,
            ResourceMemberAction.EDIT_NICKNAME,
            ResourceMemberAction.EDIT_ROLE
        )
}
