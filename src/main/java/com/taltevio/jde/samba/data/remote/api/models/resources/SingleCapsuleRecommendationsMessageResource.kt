/*
 * Carries one optional RecommendedCapsulesResource as a serializable ApiRequest body whose
 * property name differs from its wire key "capsules".
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.FieldAnnotation
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because of the null default, decoding input without a "capsules" key still succeeds.
 */
@Serializable
data class SingleCapsuleRecommendationsMessageResource(

    @field:FieldAnnotation
    @SerialName("capsules")
    val recommendedCapsulesContainer: RecommendedCapsulesResource? = null
) : ApiRequest
