/*
 * Models a JSON body that carries capsule recommendation messages as a
 * CapsuleRecommendationsMessagesResource.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.CapsuleRecommendationsMessagesResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapsuleRecommendationsResponse(
    @FieldAnnotation
    @SerialName("profileSelfMessages")
    val messagesResource: CapsuleRecommendationsMessagesResource? = null,
) : ApiRequest
