/*
 * Decodes the list stored under the key item into barista config messages; a missing key gives
 * null, not an empty list.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.ItemList
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaristaConfigMessagesResource(
    @field:ItemList
    @SerialName(value = "item")
    val messages: List<SingleBaristaConfigMessageResource>? = null
) : ApiRequest
