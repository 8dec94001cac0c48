package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import app.link.Link
import hb.Relationship
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One answer option of a survey question.
 */
@Serializable
data class SurveyItemSingleResource(
    @Contextual @SerialName("self") val self: Link? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("subtitle") val subtitle: String? = null,
    @Relationship @SerialName("image") val image: ImageResource? = null,
) : ApiRequest
