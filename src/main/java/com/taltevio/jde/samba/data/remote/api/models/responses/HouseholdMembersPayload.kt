/*
 * Decodes an optional list of household members from the "householdMembers" key; if the key is
 * absent, the list is null.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HouseholdMembersPayload(
    @SerialName("householdMembers")
    val householdMembersList: List<HouseholdMember>? = null,
)
