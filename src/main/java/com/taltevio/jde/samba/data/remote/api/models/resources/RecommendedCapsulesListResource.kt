/*
 * Holds one recommended capsule, read from the JSON key "relatedCapsule" into the property
 * capsule; null when that key is absent.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.FieldAnnotation
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendedCapsulesListResource(
    @FieldAnnotation
    @SerialName("relatedCapsule")
    val capsule: CapsuleSingleResource? = null
) : ApiRequest
