/*
 * Request for creating a guest profile, carrying the timezone and language fields for an
 * ApiRequest.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CreateGuestProfileRequest(
    @Transient
    val url: String = "",
    @SerialName("timezone")
    val timezone: String,
    @SerialName("language")
    val language: String
) : ApiRequest
