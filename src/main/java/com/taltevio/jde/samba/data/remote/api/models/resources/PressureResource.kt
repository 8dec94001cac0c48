package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pressure value with its unit, e.g. 0.0 "KPA".
 */
@Serializable
data class PressureResource(
    @SerialName("value") val value: Double,
    @SerialName("unit") val unit: String,
) : ApiRequest
