/*
 * Wraps a single optional recipes display resource read from the recipes JSON key.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hb.FieldAnnotation
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipesDisplayResource
import api.ApiRequest

/**
 * A payload without a recipes key decodes with recipes set to null rather than failing.
 */
@Serializable
data class VelsaToResponse(
    @SerialName("recipes")
    @field:FieldAnnotation
    val recipes: RecipesDisplayResource? = null
) : ApiRequest
