/*
 * Decodes a response whose "profileSelf" JSON object becomes the profile resource, and the class
 * also implements ApiRequest.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import com.taltevio.jde.samba.data.remote.api.models.resources.ProfileResource
import hb.FieldAnnotation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

/**
 * A payload without "profileSelf" leaves profile null through its default value.
 */
@Serializable
class ProfileResponse(
    @field:FieldAnnotation @SerialName("profileSelf") val profile: ProfileResource? = null,
) : ApiRequest
