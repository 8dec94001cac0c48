/*
 * Holds an error body's message and code; code defaults to -1 when a Kotlin caller omits it.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: Int = -1
)
