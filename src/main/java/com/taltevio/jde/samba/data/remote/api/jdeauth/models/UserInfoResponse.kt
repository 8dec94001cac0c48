package com.taltevio.jde.samba.data.remote.api.jdeauth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OpenID Connect userinfo answer for the signed-in user.
 */
@Serializable
data class UserInfoResponse(
    @SerialName("sub") val sub: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("email") val email: String? = null,
)
