/*
 * Describes a change to a resource member's role, nickname or both. Gson serializes each field
 * under the key in its companion constant.
 */
package com.philips.cl.daconnect.iot.params

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.extensions.nickname
import logging.AppLogger

@Keep
public data class MemberUpdateParams(
    @SerializedName(ROLE)
    public val role: ResourceMemberRole? = null,
    @SerializedName(NICKNAME)
    public val nickname: String? = null
) {
    init {
        // A null or empty nickname counts as unset, so construction throws only when the role is
        // also null.
        if (nickname.isNullOrEmpty() && role == null)
            throw IllegalArgumentException("No property is set, assign at least one value")

        // A nickname that fails the pattern is only logged, and the object is still built.
        if (!nickname.isNullOrEmpty() && !Regex.nickname().matches(nickname)) {
            AppLogger.warn("Nickname seems not in valid format, was $nickname")
        }
    }

    public companion object {
        private const val NICKNAME = "nickname"
        private const val ROLE = "role"
    }
}
