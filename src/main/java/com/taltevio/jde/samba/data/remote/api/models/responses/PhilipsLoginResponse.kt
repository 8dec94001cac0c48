/*
 * Wraps the login result under the "data" key, which has no default, so decoding fails if it is
 * missing.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhilipsLoginResponse(
    @SerialName("data")
    val data: PhilipsLoginResponseData,
)
