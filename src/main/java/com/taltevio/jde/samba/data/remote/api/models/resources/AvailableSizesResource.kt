/*
 * Decodes image URLs for three sizes from the keys thumbnail, high and medium; each key absent
 * from the data leaves its property null.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AvailableSizesResource(
    @SerialName(value = "thumbnail")
    val thumbnailUrl: String? = null,
    @SerialName(value = "high")
    val highResUrl: String? = null,
    @SerialName(value = "medium")
    val mediumResUrl: String? = null
) : ApiRequest
