/*
 * Describes one survey as a serializable record: its selection type, title, and nested question
 * items, plus links to itself and to its responses. Every field defaults to null when missing.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Contextual
import hb.Nested
import app.link.Link
import api.ApiRequest

@Serializable
data class SurveySingleResource(
    @Contextual
    @SerialName("self")
    val self: Link? = null,
    @SerialName("selectionType")
    val selectionType: String? = null,
    @SerialName("title")
    val title: String? = null,
    @Nested
    @SerialName("surveyItems")
    val questionItemsContainer: SurveyItemsResource? = null,
    @Contextual
    @SerialName("surveyResponses")
    val surveyResponses: Link? = null
) : ApiRequest
