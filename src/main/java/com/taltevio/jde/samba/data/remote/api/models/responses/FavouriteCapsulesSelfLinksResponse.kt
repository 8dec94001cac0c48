package com.taltevio.jde.samba.data.remote.api.models.responses

import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.FavouriteCapsulesSelfLinksContainerResource
import hb.FieldAnnotation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's favourite capsules, each known only by its capsule link.
 */
@Serializable
data class FavouriteCapsulesSelfLinksResponse(
    @FieldAnnotation
    @SerialName("favourites")
    val favouritesContainer: FavouriteCapsulesSelfLinksContainerResource? = null,
) : ApiRequest
