/*
 * Wraps the list of single-survey resources from a surveys payload.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.FieldAnnotation
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "item" key fills questions, which stays null when the key is absent.
 */
@Serializable
data class SurveysResource(
    @field:FieldAnnotation @SerialName("item") val questions: List<SurveySingleResource>? = null
) : ApiRequest
