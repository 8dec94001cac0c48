/*
 * Carries the messages resource of the barista config payload.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.BaristaConfigMessagesResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "profileSelfMessages" key maps to messagesResource, and the default of null applies when the
 * key is missing.
 */
@Serializable
data class BaristaConfigResponse(
    @field:FieldAnnotation @SerialName("profileSelfMessages") val messagesResource: BaristaConfigMessagesResource? = null
) : ApiRequest
