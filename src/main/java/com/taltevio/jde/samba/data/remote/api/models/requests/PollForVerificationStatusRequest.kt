/*
 * Request body for polling a device's verification status, where only code has no default and must
 * be supplied.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * response_type defaults to device, so callers usually pass only the code.
 */
@Serializable
data class PollForVerificationStatusRequest(
    @SerialName("response_type") val responseType: String = "device",
    @SerialName("client_id") val clientId: String =
        "YOUR_CLIENT_ID",
    @SerialName("code") val code: String,
)
