package com.taltevio.jde.samba.data.remote.api.models.requests

import ft.SerialName
import ft.Serializable
import pb.ApiRequest

/**
 * Serialized as "selected" plus the survey item link under the "_links" key; one entry per
 * statement in the response list.
 */
@Serializable
internal data class SurveyItemResponseStatementRequestData(
    val selected: Boolean,
    @SerialName("_links") val surveyItemLink: SurveyItemLink,
): ApiRequest
