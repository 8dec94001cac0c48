package com.taltevio.jde.samba.data.remote.api.models.responses

import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.ImageResource
import hb.FieldAnnotation
import hb.Relationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The machines (devices) offered in the user's country.
 */
@Serializable
data class DevicesResponse(
    @FieldAnnotation
    @SerialName("devices")
    val devices: DevicesResource? = null,
) : ApiRequest

/** The "item" list of a devices collection. */
@Serializable
data class DevicesResource(
    @FieldAnnotation
    @SerialName("item")
    val devices: List<DeviceSingleResource>? = null,
) : ApiRequest

/** One machine model: its name, type code and picture. */
@Serializable
data class DeviceSingleResource(
    @SerialName("name") val name: String? = null,
    @SerialName("type") val type: String? = null,
    @Relationship @SerialName("image") val image: ImageResource? = null,
) : ApiRequest
