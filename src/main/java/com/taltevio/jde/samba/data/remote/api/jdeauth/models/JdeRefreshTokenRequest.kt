/*
 * Input for a token refresh; grantType defaults to refresh_token.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth.models

data class JdeRefreshTokenRequest(
    val refreshToken: String,
    val clientId: String,
    val grantType: String = "refresh_token",
)
