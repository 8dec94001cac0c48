/*
 * Gson model that maps the JSON userId field to a string.
 */
package com.philips.cl.daconnect.authentication.internal

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserIdResponse(
    @SerializedName("userId")
    val userId: String
)
