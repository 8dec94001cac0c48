/*
 * Holds one user of a device as parsed from JSON, where the JSON key userId fills id, alongside
 * isOwner and me flags.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceUserResponse(
    @SerializedName("userId")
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
