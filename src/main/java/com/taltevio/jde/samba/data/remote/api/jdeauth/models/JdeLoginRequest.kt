/*
 * Input for an authorization-code exchange; challengeCode is optional and may be null.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth.models

data class JdeLoginRequest(
    val code: String,
    val clientId: String,
    val redirectUri: String,
    val challengeCode: String?,
    val grantType: String = "authorization_code",
)
