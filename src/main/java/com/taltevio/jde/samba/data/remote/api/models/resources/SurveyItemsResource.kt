/*
 * Holds a survey's question items as a serializable list read from the "item" key. If the key is
 * absent, the list is null rather than empty.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hb.Nested
import api.ApiRequest

@Serializable
data class SurveyItemsResource(
    @Nested
    @SerialName("item")
    val questionItems: List<SurveyItemSingleResource>? = null
) : ApiRequest
