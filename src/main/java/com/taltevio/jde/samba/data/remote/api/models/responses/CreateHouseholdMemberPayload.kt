/*
 * Carries the id string of a created household member; decoding fails when id is missing.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateHouseholdMemberPayload(
    @SerialName("id")
    val id: String,
)
