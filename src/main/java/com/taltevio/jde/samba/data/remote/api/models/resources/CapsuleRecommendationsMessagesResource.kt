/*
 * Decodes the list stored under the key item into capsule recommendation messages; when that key
 * is absent the list stays null, not empty.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.ItemList
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapsuleRecommendationsMessagesResource(
    @field:ItemList
    @SerialName(value = "item")
    val messages: List<SingleCapsuleRecommendationsMessageResource>? = null
) : ApiRequest
