/*
 * Holds one device as parsed from JSON by Gson; homeId, localCredentials and friendlyName are
 * nullable, and the role key fills a nested RoleResponse.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("homeId")
    val homeId: String?,
    @SerializedName("localCredentials")
    val localCredentials: String?,
    @SerializedName("macAddress")
    val macAddress: String,
    @SerializedName("thingName")
    val thingName: String,
    @SerializedName("ctn")
    val ctn: String,
    @SerializedName("friendlyName")
    val friendlyName: String?,
    @SerializedName("isOwner")
    val isOwner: Boolean,
    @SerializedName("role")
    val roleResponse: RoleResponse
)
