/*
 * Carries the categories resource of the barista features payload.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.CategoriesResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "categories" key fills categories, and the default of null applies when the key is missing.
 */
@Serializable
data class BaristaFeaturesResponse(
    @field:FieldAnnotation @SerialName("categories") val categories: CategoriesResource? = null
) : ApiRequest
