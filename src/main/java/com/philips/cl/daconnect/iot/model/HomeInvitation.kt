/*
 * Describes an invitation to a home, carrying its code and an optional nickname and expiry.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class HomeInvitation (
    val id: HomeInvitationId,
    val code: String,
    val homeId: HomeId,
    val nickname: String?,
    val expiresAt: Long?
)
