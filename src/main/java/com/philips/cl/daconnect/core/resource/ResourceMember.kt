/*
 * Decides whether the current user may edit a member's nickname, edit its role or remove it from a
 * resource. isAllowedByMe first requires the action to be in the member's supportedActions, then
 * applies one rule per action, each judged against the full member list passed in. The caller's
 * rights come from finding an entry flagged me with role OWNER. This member's own me flag
 * separates acting on oneself from acting on another member. Subclasses supply role and
 * supportedActions.
 */
package com.philips.cl.daconnect.core.resource

import androidx.annotation.Keep

import com.philips.cl.daconnect.core.member.Member

@Keep
public abstract class ResourceMember (private val resourceId: ResourceId) : Member {
    public abstract val role: ResourceMemberRole

    public abstract val supportedActions: Set<ResourceMemberAction>

    public fun isAllowedByMe(resourceMemberAction: ResourceMemberAction, resourceMembers: List<ResourceMember>): Boolean {
        val isSupported = supportedActions.contains(resourceMemberAction)
        if (isSupported) {
            val canBeEdited =
                when (resourceMemberAction) {
                    ResourceMemberAction.EDIT_NICKNAME -> canEditNickname(resourceMembers)
                    ResourceMemberAction.REMOVE -> canBeRemoved(resourceMembers)
                    ResourceMemberAction.EDIT_ROLE -> canEditRole(resourceMembers)
                }
            if (canBeEdited) return true
        }
        return false
    }

    /**
     * True when any member in the list is the current user as OWNER, whichever member the nickname
     * belongs to.
     */
    private fun canEditNickname(
        resourceMembers: List<ResourceMember>
    ): Boolean {
        return !resourceMembers.none { resourceMember ->
            (resourceMember.me && resourceMember.role == ResourceMemberRole.OWNER) }
    }

    /**
     * An owner may remove others; for self-removal, a non-owner always may, an owner only if
     * another owner exists. Example: owners A (me) and B give count 2, so A may leave; with A as
     * sole owner the count is 1 and the result is false.
     */
    private fun canBeRemoved(resourceMembers: List<ResourceMember>): Boolean {
        val isUserAuthorized = resourceMembers.any { resourceMember ->
            (resourceMember.me && resourceMember.role == ResourceMemberRole.OWNER) }

        // The current user may always leave, except as the last remaining owner.
        return if (me) {
            !isUserAuthorized
                    || resourceMembers.count { resourceMember -> resourceMember.role == ResourceMemberRole.OWNER } > 1
        } else {
            isUserAuthorized
        }
    }

    /**
     * Unlike removal, a non-owner can never edit even their own role. An owner may change another
     * member's role, but their own only while the owner count exceeds one, so the last owner
     * cannot demote themself.
     */
    private fun canEditRole(resourceMembers: List<ResourceMember>): Boolean {
        val isUserAuthorized = !resourceMembers.none { resourceMember ->
            (resourceMember.me && resourceMember.role == ResourceMemberRole.OWNER) }
        return if (!me) {
            isUserAuthorized
        } else {
            isUserAuthorized
                    && resourceMembers.count { resourceMember ->
                            resourceMember.role == ResourceMemberRole.OWNER
            } > 1
        }
    }
}
