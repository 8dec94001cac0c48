/*
 * Decodes the reply to creating a household member: a success flag, a payload wrapping the new id,
 * and a message that may be null.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateHouseholdMemberProfileResponse(
    @SerialName("success")
    val success: Boolean,
    @SerialName("payload")
    val payload: CreateHouseholdMemberPayload,
    @SerialName("message")
    val message: String?,
)
