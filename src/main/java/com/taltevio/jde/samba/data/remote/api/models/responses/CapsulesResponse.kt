/*
 * Models a JSON body whose "capsules" key decodes into a CapsulesResource.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import hb.FieldAnnotation
import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.CapsulesResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null "capsules" key leaves the field null, so readers must null-check it.
 */
@Serializable
data class CapsulesResponse(
    @FieldAnnotation
    @SerialName("capsules")
    val capsules: CapsulesResource? = null,
) : ApiRequest
