/*
 * Wraps recommended blend entries read from the JSON key "item"; the list is null when that key is
 * missing.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.FieldAnnotation
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendedBlendsResource(
    @FieldAnnotation
    @SerialName("item")
    val recommendedBlends: List<RecommendedBlendSingleResource>? = null
) : ApiRequest
