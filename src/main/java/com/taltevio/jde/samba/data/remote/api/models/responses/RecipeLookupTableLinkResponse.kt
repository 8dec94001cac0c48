/*
 * Reads the "clientConfigurations" link and exposes it as the recipe lookup table, decoded by a
 * contextual Link serializer.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest
import app.link.Link

/**
 * As a data class, responses with equal links compare equal, and a missing key gives null.
 */
@Serializable
data class RecipeLookupTableLinkResponse(
    @Contextual @SerialName("clientConfigurations") val recipeLookupTable: Link? = null,
) : ApiRequest
