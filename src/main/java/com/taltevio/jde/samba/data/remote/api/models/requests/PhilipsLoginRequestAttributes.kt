/*
 * Holds the attributes of a login request body for kotlinx.serialization; each property is written
 * under the JSON key in its SerialName, which matches the property name.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The six leading fields must be given; externalProfileId and guestProfileId may be omitted and
 * then default to null.
 */
@Serializable
data class PhilipsLoginRequestAttributes(
    @SerialName(value = "userUUID")
    val userUUID: String,
    @SerialName(value = "token")
    val token: String,
    @SerialName(value = "email")
    val email: String,
    @SerialName(value = "identityProvider")
    val identityProvider: String,
    @SerialName(value = "spaceId")
    val spaceId: String,
    @SerialName(value = "issuePlatformToken")
    val issuePlatformToken: Boolean,
    @SerialName(value = "externalProfileId")
    val externalProfileId: String? = null,
    @SerialName(value = "guestProfileId")
    val guestProfileId: String? = null,
)
