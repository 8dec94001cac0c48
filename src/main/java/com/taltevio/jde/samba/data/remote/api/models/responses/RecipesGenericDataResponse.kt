/*
 * Wraps the recipe data found under the JSON key clientConfigurations; if that key is absent, data
 * stays null.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field: target puts FieldAnnotation on the backing field rather than the property.
 */
@Serializable
data class RecipesGenericDataResponse(
    @SerialName("clientConfigurations") @field:FieldAnnotation val data: RecipesGenericDataResource? = null
) : ApiRequest
