/*
 * Gson model that maps the JSON signature field to a string.
 */
package com.philips.cl.daconnect.authentication.internal

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SignatureResponse(
    @SerializedName("signature")
    val signature: String
)
