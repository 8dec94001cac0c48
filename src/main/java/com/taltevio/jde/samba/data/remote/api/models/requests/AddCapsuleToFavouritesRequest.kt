package com.taltevio.jde.samba.data.remote.api.models.requests

import api.ApiRequest
import app.link.Link
import hb.Relationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marks a capsule as a favourite of the user.
 */
@Serializable
data class AddCapsuleToFavouritesRequest(
    @SerialName("type") val type: String = "CAPSULE",
    @Relationship @SerialName("capsule") val capsule: Link,
) : ApiRequest
