package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.IngredientsResource
import kotlinx.serialization.SerialName

/**
 * The wire key is "food"; the container stays null unless a value is set.
 */
data class IngredientsResponse(
    @SerialName("food")
    @field:FieldAnnotation
    val ingredientsContainer: IngredientsResource? = null,
) : ApiRequest
