/*
 * Maps the JSON "recipes" key to an optional Link.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.link.Link
import kotlinx.serialization.Contextual
import api.ApiRequest

/**
 * Link is resolved through a contextual serializer, so it must be registered in the Json
 * serializers module.
 */
@Serializable
data class RecipesLinkResponse(
    @SerialName("recipes") @Contextual val recipesLink: Link? = null
) : ApiRequest
