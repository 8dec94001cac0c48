/*
 * Models the well-known configuration payload that kotlinx.serialization decodes into three URL
 * strings and a list of space resources.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import com.taltevio.jde.samba.data.remote.api.models.resources.SpaceResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws if any of the four keys is missing; unknown keys
 * are handled by whatever Json configuration decodes it.
 */
@Serializable
data class WellKnownConfigurationResponse(
    @SerialName("authorizationUrl")
    val authorizationUrl: String,
    @SerialName("guestAuthorizationUrl")
    val guestAuthorizationUrl: String,
    @SerialName("profileUrl")
    val profileUrl: String,
    @SerialName("spaces")
    val spaces: List<SpaceResource>
)
