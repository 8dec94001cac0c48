/*
 * Defines the two member roles; the rules in ResourceMember grant extra rights only to OWNER.
 */
package com.philips.cl.daconnect.core.resource

import androidx.annotation.Keep

@Keep
public enum class ResourceMemberRole {
    OWNER,
    USER;
}
