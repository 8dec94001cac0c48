/*
 * Models a device invitation reply: its id, code, target device id, optional nickname and an
 * expiry held as a Long.
 */
package com.philips.cl.daconnect.iot.response

import com.google.gson.annotations.SerializedName

/**
 * The field: target puts each SerializedName on the backing field, which Gson reads, rather than
 * on the constructor parameter.
 */
data class DeviceInvitationResponse(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("code") val code: String,
    @field:SerializedName("deviceId") val deviceId: String,
    @field:SerializedName("nickname") val nickname: String?,
    @field:SerializedName("expiresAt") val expiresAt: Long
)
