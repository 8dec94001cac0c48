/*
 * Request body for a new household member: a name plus an analytics consent object.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateHouseholdMemberProfileRequest(
    @SerialName("name")
    val name: String,
    @SerialName("analytics")
    val analytics: AnalyticsConsentResource,
)
