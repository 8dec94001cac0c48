/*
 * Holds one recipe's settings as decoded from JSON: size, type, temperature and barista mode as
 * plain strings, plus a nested water volume object.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class RecipeMetadataResponse(
    @SerialName("size") val size: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("temperature") val temperature: String? = null,
    @SerialName("waterVolume") val waterVolume: WaterVolumeResponse? = null,
    @SerialName("baristaMode") val baristaMode: String? = null
) : ApiRequest
