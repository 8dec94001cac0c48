/*
 * Pairs the default classic recipes with recipe metadata entries keyed by string, both read from
 * JSON.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property defaultRecipes is filled from the JSON key defaultClassicRecipes.
 */
@Serializable
data class RecipesGenericDataResource(
    @SerialName("defaultClassicRecipes") val defaultRecipes: DefaultRecipesResponse? = null,
    @SerialName("recipeMetadata") val recipeMetadata: Map<String, RecipeMetadataResponse>? = null
) : ApiRequest
