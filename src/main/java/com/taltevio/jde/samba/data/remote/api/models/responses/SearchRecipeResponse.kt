/*
 * Wraps a RecipesResponse under "recipeSearch", so recipes are read at recipeSearch.item.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hb.FieldAnnotation
import api.ApiRequest

/**
 * Either level may be null when its key is missing from the payload.
 */
@Serializable
data class SearchRecipeResponse(
    @SerialName("recipeSearch") @FieldAnnotation val recipeSearch: RecipesResponse? = null
) : ApiRequest
