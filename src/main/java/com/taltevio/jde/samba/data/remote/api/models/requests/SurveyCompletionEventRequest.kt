/*
 * Request body for a SURVEY_GROUP_COMPLETION event that carries a caller-supplied value; url is
 * transient and never serialized.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import api.ApiRequest

private const val EVENT_NAME = "SURVEY_GROUP_COMPLETION"

/**
 * Without EncodeDefault, the default name may be left out unless the Json instance encodes
 * defaults.
 */
@Serializable
data class SurveyCompletionEventRequest(
    @Transient val url: String? = null,
    @SerialName("name") val name: String = EVENT_NAME,
    @SerialName("value") val value: String,
) : ApiRequest
