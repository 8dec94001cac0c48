/*
 * Holds one device record and derives its local control target (MAC address plus id) and its
 * remote control target (thing name plus id). It also decides which resource actions the current
 * member may perform, based on their role.
 */
package com.philips.cl.daconnect.core.device

import androidx.annotation.Keep

import com.philips.cl.daconnect.core.resource.Resource
import com.philips.cl.daconnect.core.resource.ResourceAction
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.iot.model.HomeId

@Keep
data class Device(
    override val id: DeviceId,
    override val myMemberRole: ResourceMemberRole,
    val homeId: HomeId?,
    val localCredentials: String?,
    val macAddress: String,
    val thingName: ThingName,
    val ctn: String,
    val friendlyName : String?,
) : Resource, RemoteControllableDevice, LocalControllableDevice {

    /**
     * Built anew from macAddress and id on each access, so a copy() with a new MAC yields a
     * matching target.
     */
    override val localControlInfo: LocalControlInfo
        get() = LocalControlInfo(macAddress, id)
    override val remoteControlInfo: RemoteControlInfo
        get() = RemoteControlInfo(thingName, id)

    /**
     * A fresh set on every read; any ResourceAction absent here is refused by isAllowedByMe.
     */
    override val supportedActions: Set<ResourceAction>
        get() = setOf(
            ResourceAction.CONTROL,
            ResourceAction.SHARE,
            ResourceAction.RENAME,
            ResourceAction.MANAGE_MEMBERS,
            ResourceAction.VIEW_MEMBERS
        )

    override fun isAllowedByMe(resourceAction: ResourceAction): Boolean {
        // Unsupported actions return false first. CONTROL and VIEW_MEMBERS pass for any role,
        // while SHARE, RENAME and MANAGE_MEMBERS need OWNER, so a non-owner asking RENAME gets
        // false.
        return if (!supportedActions.contains(resourceAction)) false else when (resourceAction) {
            ResourceAction.CONTROL -> true
            ResourceAction.SHARE -> myMemberRole == ResourceMemberRole.OWNER
            ResourceAction.RENAME -> myMemberRole == ResourceMemberRole.OWNER
            ResourceAction.MANAGE_MEMBERS -> myMemberRole == ResourceMemberRole.OWNER
            ResourceAction.VIEW_MEMBERS -> true
            else -> false
        }
    }
}
