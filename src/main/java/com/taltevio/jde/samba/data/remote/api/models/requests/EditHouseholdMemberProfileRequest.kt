/*
 * Request body for renaming a household member; only the name is serialized.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EditHouseholdMemberProfileRequest(
    @Transient
    val memberId: String = "",
    @SerialName("name")
    val name: String,
)
