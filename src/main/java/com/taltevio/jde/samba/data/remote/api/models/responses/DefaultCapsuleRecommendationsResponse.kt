/*
 * Deserialized response that maps the JSON key clientConfigurations onto defaultCapsulesResource,
 * leaving it null when the key is absent.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hb.FieldAnnotation
import com.taltevio.jde.samba.data.remote.api.models.resources.DefaultCapsuleRecommendationsResource
import api.ApiRequest

/**
 * The property name differs from its wire key, so renaming it must keep the SerialName value.
 */
@Serializable
data class DefaultCapsuleRecommendationsResponse(
    @SerialName("clientConfigurations")
    @field:FieldAnnotation
    val defaultCapsulesResource: DefaultCapsuleRecommendationsResource? = null
): ApiRequest
