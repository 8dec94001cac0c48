/*
 * Holds two optional integers read from the "value" and "addend" JSON keys; missing keys decode to
 * null.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

@Serializable
data class WaterVolumeResponse(
    @SerialName("value") val value: Int? = null,
    @SerialName("addend") val addend: Int? = null
) : ApiRequest
