/*
 * Models one collection entry decoded from JSON, with a status and recipes.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

/**
 * Missing JSON keys leave either field null.
 */
@Serializable
data class CollectionSingleDisplayResource(
    @SerialName("status") val status: String? = null,
    @SerialName("recipes") @Contextual val recipes: RecipesDisplayResource? = null
) : ApiRequest
