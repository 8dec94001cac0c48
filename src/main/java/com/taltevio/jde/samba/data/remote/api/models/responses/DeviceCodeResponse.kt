package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OAuth2 device authorization answer: the code the user types at the verification URI, the code the
 * app polls with, and the polling interval in seconds.
 */
@Serializable
data class DeviceCodeResponse(
    @SerialName("user_code") val userCode: String,
    @SerialName("device_code") val deviceCode: String,
    @SerialName("interval") val interval: Int,
    @SerialName("verification_uri") val verificationUri: String,
)
