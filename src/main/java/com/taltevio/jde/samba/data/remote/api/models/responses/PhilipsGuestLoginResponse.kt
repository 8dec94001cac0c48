/*
 * Holds the token from a guest login; the "token" key is required, so decoding fails without it.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhilipsGuestLoginResponse(
    @SerialName("token")
    val token: String,
)
