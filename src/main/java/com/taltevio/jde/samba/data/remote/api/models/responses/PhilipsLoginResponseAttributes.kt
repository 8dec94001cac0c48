/*
 * Carries the token and profile id from a login result; both are required strings with no
 * defaults.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhilipsLoginResponseAttributes(
    @SerialName("token")
    val token: String,
    @SerialName("profileId")
    val profileId: String,
)
