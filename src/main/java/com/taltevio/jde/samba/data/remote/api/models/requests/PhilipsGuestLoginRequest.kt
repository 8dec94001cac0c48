/*
 * Serializable guest-login body whose JSON output holds only the profileId field.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PhilipsGuestLoginRequest(
    @Transient
    val url: String = "",

    @SerialName("profileId")
    val profileId: String
)
