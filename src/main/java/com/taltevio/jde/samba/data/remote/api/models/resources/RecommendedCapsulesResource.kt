/*
 * Wraps recommended capsule entries from the JSON key "item", each holding one related capsule;
 * the list is null when absent.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.FieldAnnotation
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendedCapsulesResource(
    @FieldAnnotation
    @SerialName("item")
    val recommendedCapsules: List<RecommendedCapsulesListResource>? = null
) : ApiRequest
