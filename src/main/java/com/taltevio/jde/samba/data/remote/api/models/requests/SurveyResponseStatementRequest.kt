package com.taltevio.jde.samba.data.remote.api.models.requests

import ft.SerialName
import ft.Serializable
import ft.Transient
import pb.ApiRequest

/**
 * The url is Transient, so it never reaches the JSON body; only the statement list is sent, under
 * the "item" key.
 */
@Serializable
internal data class SurveyResponseStatementRequest(
    @Transient val url: String? = null,
    @SerialName("item") val data: List<SurveyItemResponseStatementRequestData>,
): ApiRequest
