/*
 * Models one member of a home, passing homeId to the ResourceMember base and also keeping it as
 * its own field.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.resource.ResourceMember
import com.philips.cl.daconnect.core.resource.ResourceMemberAction
import com.philips.cl.daconnect.core.resource.ResourceMemberRole

@Keep
data class HomeMember(
    override val id: HomeMemberId,
    override val nickname: String,
    override val me: Boolean,
    override val role: ResourceMemberRole,
    override val name: String,
    val homeId: HomeId
) : ResourceMember(homeId) {

    /**
     * Builds a new set on each read, so every home member allows the same three actions whatever
     * its role or me flag.
     */
    override val supportedActions: Set<ResourceMemberAction>
        get() = setOf(
            ResourceMemberAction.REMOVE,
            ResourceMemberAction.EDIT_NICKNAME,
            ResourceMemberAction.EDIT_ROLE
        )
}
