package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import app.link.Link
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An image (media) resource: its file URL and its own link.
 */
@Serializable
data class ImageResource(
    @SerialName("url") val url: String? = null,
    @Contextual @SerialName("self") val self: Link? = null,
) : ApiRequest
