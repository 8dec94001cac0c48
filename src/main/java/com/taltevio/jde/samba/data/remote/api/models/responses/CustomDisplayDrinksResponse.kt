/*
 * Decodes the optional recipes display block under the recipes key, which stays null when absent;
 * the same class is also typed as an ApiRequest.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import com.taltevio.jde.samba.data.remote.api.models.resources.RecipesDisplayResource
import hb.FieldAnnotation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

@Serializable
data class CustomDisplayDrinksResponse(
    @field:FieldAnnotation
    @SerialName("recipes")
    val recipes: RecipesDisplayResource? = null,
) : ApiRequest
