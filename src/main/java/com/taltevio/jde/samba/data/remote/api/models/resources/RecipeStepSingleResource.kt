/*
 * Holds one recipe step as a serializable value, with cookingVariables mapped to stepAttributes;
 * every field is nullable and defaults to null, so absent JSON keys still decode.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.Nested
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

@Serializable
data class RecipeStepSingleResource(
    @SerialName("operation")
    val operation: String? = null,
    @Nested
    @SerialName("cookingVariables")
    val stepAttributes: CookingVariablesResource? = null,
    @SerialName("description")
    val description: String? = null
) : ApiRequest
