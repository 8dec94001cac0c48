/*
 * Holds the two optional links of a survey response for kotlinx.serialization.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.Contextual
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.link.Link

@Serializable
data class SurveySingleResponseResource(
    @Contextual @SerialName("statements") val statements: Link? = null,
    @Contextual @SerialName("survey") val question: Link? = null
) : ApiRequest
