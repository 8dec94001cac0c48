/*
 * Wraps one favourite capsule as a link under the JSON key "capsule", encoded and decoded through
 * LinkSerializer.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.link.Link
import app.link.LinkSerializer

@Serializable
data class FavouriteCapsuleSelfLinkSingleResource(
    @SerialName("capsule")
    @Serializable(LinkSerializer::class)
    val capsuleSelfLink: Link? = null
) : ApiRequest
