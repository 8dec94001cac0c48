/*
 * Holds one member of a home as parsed from JSON, with the same fields as DeviceUserResponse
 * except that id comes from the key id, not userId.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeMemberResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("role")
    val roleResponse: RoleResponse,
    @SerializedName("isOwner")
    val isOwner: Boolean,
    @SerializedName("me")
    val me: Boolean
)
