/*
 * Holds one optional string per drink size, read from the JDE_DRINK_SIZE_* JSON keys.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

/**
 * Each size defaults to null, so a payload missing any of these keys still decodes.
 */
@Serializable
data class DefaultRecipesResponse(
    @SerialName("JDE_DRINK_SIZE_RISTRETTO")
    val ristretto: String? = null,
    @SerialName("JDE_DRINK_SIZE_ESPRESSO")
    val espresso: String? = null,
    @SerialName("JDE_DRINK_SIZE_LUNGO")
    val lungo: String? = null
): ApiRequest
