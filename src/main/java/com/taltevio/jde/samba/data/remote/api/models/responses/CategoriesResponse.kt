package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.CategoriesResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API response wrapper that contains category collections.
 *
 * @property categoriesContainer The nested container holding the categories
 */
@Serializable
data class CategoriesResponse(
    @SerialName("categories")
    @field:FieldAnnotation
    val categoriesContainer: CategoriesResource? = null
) : ApiRequest
