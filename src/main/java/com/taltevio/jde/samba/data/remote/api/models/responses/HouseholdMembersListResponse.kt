package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The household members of the primary user; null payload when the body has none.
 */
@Serializable
data class HouseholdMembersListResponse(
    @SerialName("payload")
    val payload: HouseholdMembersPayload? = null,
)
