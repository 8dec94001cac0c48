/*
 * Tests the permission checks. HomeMember.isAllowedByMe says whether the signed-in member may
 * apply an action to the receiver member, judged against the whole member list.
 * Device.isAllowedByMe decides each action from the role held on the device.
 */
package com.philips.cl.daconnect.core.resource

import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeMember
import com.philips.cl.daconnect.iot.model.HomeMemberId
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Who may do what to a shared machine and to the members of a home. */
class ResourceMemberRulesTest {

    private val home = HomeId("home-1")

    /**
     * All members share one home; me marks the signed-in one.
     */
    private fun member(id: String, role: ResourceMemberRole, me: Boolean) =
        HomeMember(HomeMemberId(id), "nick-$id", me, role, "name-$id", home)

    @Test
    fun theLastOwnerCannotLeaveButAnotherOwnerLetsThem() {
        val me = member("a", ResourceMemberRole.OWNER, me = true)
        val user = member("b", ResourceMemberRole.USER, me = false)
        // As the only owner, the signed-in member may not remove itself.
        assertFalse(me.isAllowedByMe(ResourceMemberAction.REMOVE, listOf(me, user)))
        assertTrue(user.isAllowedByMe(ResourceMemberAction.REMOVE, listOf(me, user)))

        val otherOwner = member("c", ResourceMemberRole.OWNER, me = false)
        // With a second owner in the list, the same removal is allowed.
        assertTrue(me.isAllowedByMe(ResourceMemberAction.REMOVE, listOf(me, user, otherOwner)))
    }

    @Test
    fun aUserMayLeaveButNotRemoveOthers() {
        val owner = member("a", ResourceMemberRole.OWNER, me = false)
        val me = member("b", ResourceMemberRole.USER, me = true)
        // A user may remove itself but may not remove the owner.
        assertTrue(me.isAllowedByMe(ResourceMemberAction.REMOVE, listOf(owner, me)))
        assertFalse(owner.isAllowedByMe(ResourceMemberAction.REMOVE, listOf(owner, me)))
        // The user may not edit even its own nickname.
        assertFalse(me.isAllowedByMe(ResourceMemberAction.EDIT_NICKNAME, listOf(owner, me)))
    }

    @Test
    fun onlyAnOwnerSharesOrRenamesTheMachine() {
        // Only the role varies; the other fields are fixed.
        fun device(role: ResourceMemberRole) = Device(
            DeviceId("d-1"), role, null, null, "AA:BB:CC:DD:EE:FF", ThingName("thing-1"), "CTN", "Kitchen"
        )
        assertTrue(device(ResourceMemberRole.OWNER).isAllowedByMe(ResourceAction.SHARE))
        assertFalse(device(ResourceMemberRole.USER).isAllowedByMe(ResourceAction.RENAME))
        assertTrue(device(ResourceMemberRole.USER).isAllowedByMe(ResourceAction.CONTROL))
        // Owning the device does not grant MANAGE_ATTACHABLE_RESOURCES here.
        assertFalse(device(ResourceMemberRole.OWNER).isAllowedByMe(ResourceAction.MANAGE_ATTACHABLE_RESOURCES))
    }
}
