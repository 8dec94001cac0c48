/*
 * Models a home the current user belongs to, with its id, that user's role in it and its details.
 * Permission checks first require the action to be in the supported set. They then let only owners
 * share, rename and manage members or attachable resources, while any role may view members and
 * attached resources.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

import com.philips.cl.daconnect.core.resource.Resource
import com.philips.cl.daconnect.core.resource.ResourceAction
import com.philips.cl.daconnect.core.resource.ResourceAction.MANAGE_ATTACHABLE_RESOURCES
import com.philips.cl.daconnect.core.resource.ResourceAction.MANAGE_MEMBERS
import com.philips.cl.daconnect.core.resource.ResourceAction.RENAME
import com.philips.cl.daconnect.core.resource.ResourceAction.SHARE
import com.philips.cl.daconnect.core.resource.ResourceAction.VIEW_ATTACHED_RESOURCES
import com.philips.cl.daconnect.core.resource.ResourceAction.VIEW_MEMBERS
import com.philips.cl.daconnect.core.resource.ResourceMemberRole

@Keep
data class Home (
    override val id: HomeId,
    override val myMemberRole: ResourceMemberRole,
    val homeInfo: HomeInfo
) : Resource {

    override val supportedActions: Set<ResourceAction>
        get() = setOf(
            MANAGE_ATTACHABLE_RESOURCES,
            SHARE,
            RENAME,
            MANAGE_MEMBERS,
            VIEW_MEMBERS,
            VIEW_ATTACHED_RESOURCES,
        )

    /**
     * Example: a non-owner asking for RENAME gets false, while asking for VIEW_MEMBERS gets true.
     * An action outside supportedActions returns false before the when is reached.
     */
    override fun isAllowedByMe(resourceAction: ResourceAction): Boolean {
        if (resourceAction !in supportedActions) {
            return false
        }
        // The two groups together cover all six supported actions, so the else branch is not
        // reached for any supported action.
        return when(resourceAction) {
            in setOf(SHARE, RENAME, MANAGE_MEMBERS, MANAGE_ATTACHABLE_RESOURCES) ->  myMemberRole == ResourceMemberRole.OWNER
            in setOf(VIEW_ATTACHED_RESOURCES, VIEW_MEMBERS) ->  true
            else -> false
        }
    }
}
