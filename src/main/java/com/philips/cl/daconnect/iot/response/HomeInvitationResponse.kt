/*
 * Holds an invitation to a home as parsed from JSON, tied to homeId, with an optional nickname and
 * an expiresAt Long.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeInvitationResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("homeId")
    val homeId: String,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("expiresAt")
    val expiresAt: Long
)
