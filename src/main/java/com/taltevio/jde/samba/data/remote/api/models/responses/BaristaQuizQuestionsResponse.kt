/*
 * Models a JSON body whose "surveys" key decodes into a SurveysResource.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.SurveysResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null "surveys" key leaves the field null, so readers must null-check it.
 */
@Serializable
data class BaristaQuizQuestionsResponse(
    @FieldAnnotation
    @SerialName("surveys")
    val surveys: SurveysResource? = null,
) : ApiRequest
