package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import app.link.Link
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's profile on the HAL backend.
 */
@Serializable
data class ProfileResource(
    @Contextual @SerialName("self") val idLink: Link? = null,
    @SerialName("language") val language: String? = null,
    @Contextual @SerialName("country") val country: Link? = null,
    @SerialName("spaceId") val spaceId: String? = null,
    @Contextual @SerialName("event") val event: Link? = null,
    @SerialName("type") val type: String? = null,
) : ApiRequest
