/*
 * Enumerates the actions a resource can permit, from sharing and control to membership views.
 */
package com.philips.cl.daconnect.core.resource

import androidx.annotation.Keep

@Keep
public enum class ResourceAction {
    SHARE,
    RENAME,
    CONTROL,
    MANAGE_MEMBERS,
    MANAGE_ATTACHABLE_RESOURCES,
    VIEW_ATTACHED_RESOURCES,
    VIEW_MEMBERS;
}
