/*
 * Groups statement selections into one request body, serialized as a JSON array under "item".
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import api.ApiRequest

/**
 * Url is transient, so it is never serialized and needs its null default.
 */
@Serializable
data class SurveyResponseStatementRequest(
    @Transient val url: String? = null,
    @SerialName("item") val data: List<SurveyItemResponseStatementRequestData>,
): ApiRequest
