/*
 * Holds a survey's responses as a serializable list read from the "item" key. If the key is
 * absent, the list is null rather than empty.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hb.Nested
import api.ApiRequest

@Serializable
data class SurveyResponsesResource(
    @Nested
    @SerialName("item")
    val questions: List<SurveySingleResponseResource>? = null
) : ApiRequest
