/*
 * Request body wrapping one Link under the surveyItem key, written by LinkSerializer instead of a
 * generated serializer.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import hb.Relationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest
import app.link.Link
import app.link.LinkSerializer

/**
 * The field use-site target puts Relationship on the backing field, where annotation readers of
 * fields find it.
 */
@Serializable
data class SurveyItemLink(
    @field:Relationship
    @Serializable(with = LinkSerializer::class)
    @SerialName("surveyItem") val link: Link,
) : ApiRequest
