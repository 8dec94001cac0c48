/*
 * Lists the per-member operations that isAllowedByMe checks, each against its own rule.
 */
package com.philips.cl.daconnect.core.resource

import androidx.annotation.Keep

@Keep
public enum class ResourceMemberAction {
    EDIT_ROLE,
    EDIT_NICKNAME,
    REMOVE;
}
