/*
 * Holds one recommended entry: an optional relationship string and an optional related capsule,
 * each null when its JSON key is absent.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.FieldAnnotation
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendedBlendSingleResource(
    @SerialName("relationship")
    val relationship: String? = null,
    @FieldAnnotation
    @SerialName("relatedCapsule")
    val relatedCapsule: CapsuleSingleResource? = null
) : ApiRequest
