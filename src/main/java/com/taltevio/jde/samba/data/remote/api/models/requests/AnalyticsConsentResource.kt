/*
 * Holds an analytics consent choice together with its short and full text.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of the three keys is missing.
 */
@Serializable
data class AnalyticsConsentResource(
    @SerialName("accepted")
    val accepted: Boolean,
    @SerialName("shortText")
    val shortText: String,
    @SerialName("text")
    val text: String
)
