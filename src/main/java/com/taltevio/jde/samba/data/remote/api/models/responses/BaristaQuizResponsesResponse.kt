/*
 * Models a JSON body whose "profileSurveyResponses" key decodes into a SurveyResponsesResource.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.SurveyResponsesResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null "profileSurveyResponses" key leaves the field null through its nullable
 * default, which callers must handle.
 */
@Serializable
data class BaristaQuizResponsesResponse(
    @FieldAnnotation
    @SerialName("profileSurveyResponses")
    val profileSurveyResponses: SurveyResponsesResource? = null,
) : ApiRequest
