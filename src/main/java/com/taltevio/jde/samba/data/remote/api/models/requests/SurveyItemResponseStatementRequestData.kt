/*
 * Carries one statement's selected flag and its item link, which serializes under the "_links"
 * JSON key.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

@Serializable
data class SurveyItemResponseStatementRequestData(
    val selected: Boolean,
    @SerialName("_links") val surveyItemLink: SurveyItemLink,
): ApiRequest
