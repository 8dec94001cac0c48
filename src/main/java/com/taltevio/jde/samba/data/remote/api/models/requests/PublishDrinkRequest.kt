/*
 * Request body that sets a drink's status, defaulting to LIVE; url stays on the object but is left
 * out of the serialized JSON.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import api.ApiRequest

/**
 * EncodeDefault needs this experimental opt-in and forces status into the JSON even when it still
 * holds its default LIVE.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class PublishDrinkRequest(
    @Transient val url: String? = null,
    @EncodeDefault @SerialName("status") val status: String? = "LIVE",
) : ApiRequest
