/*
 * Holds one home as parsed from JSON, with its country, locale, name and timezone as strings, plus
 * an isOwner flag and a nested RoleResponse.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeResponse(
    @SerializedName("country")
    val country: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("isOwner")
    val isOwner: Boolean,
    @SerializedName("role")
    val roleResponse: RoleResponse
)
