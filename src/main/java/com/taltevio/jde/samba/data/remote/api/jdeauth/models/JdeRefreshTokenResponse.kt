/*
 * Refresh result decoded from snake_case JSON keys; unlike the login response, it carries no
 * refresh token.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JdeRefreshTokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("id_token") val idToken: String,
)
