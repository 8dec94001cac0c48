package com.philips.cl.daconnect.core.resource

import androidx.annotation.Keep

/** Something in the cloud that users are members of (a home, a device), with the user's role in it. */
@Keep
public interface Resource {
    public val id: ResourceId

    public val myMemberRole: ResourceMemberRole

    public val supportedActions: Set<ResourceAction>

    /** Whether the current user, with [myMemberRole], may perform [resourceAction] on it. */
    public fun isAllowedByMe(resourceAction: ResourceAction): Boolean
}
