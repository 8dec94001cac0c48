package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One household member as the backend lists it, with its analytics consent.
 */
@Serializable
data class HouseholdMember(
    @SerialName("id") val id: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("country") val country: String? = null,
    @SerialName("analytics") val analytics: AnalyticsConsent? = null,
)

/** Whether the member agreed to analytics. */
@Serializable
data class AnalyticsConsent(
    @SerialName("isConsentGiven") val isConsentGiven: Boolean? = null,
)
