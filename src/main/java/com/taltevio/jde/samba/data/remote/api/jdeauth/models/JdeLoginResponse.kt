/*
 * Token set from login or polling; serialization maps snake_case JSON keys onto these three
 * required fields.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JdeLoginResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("id_token") val idToken: String,
)
