/*
 * Decodes the "food" key into an optional ingredients resource, which is null when the key is
 * absent, and marks the type as an ApiRequest.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.IngredientsResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field: use-site target puts FieldAnnotation on the backing field rather than on the
 * constructor parameter.
 */
@Serializable
data class IngredientsResponse(
    @SerialName("food")
    @field:FieldAnnotation
    val ingredientsContainer: IngredientsResource? = null,
) : ApiRequest
