package com.taltevio.jde.samba.data.remote.api.models.responses

import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.FavouriteCapsulesContainerResource
import hb.FieldAnnotation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's favourite capsules, each with its embedded capsule.
 */
@Serializable
data class FavouriteCapsulesResponse(
    @FieldAnnotation
    @SerialName("favourites")
    val favouritesContainer: FavouriteCapsulesContainerResource? = null,
) : ApiRequest
