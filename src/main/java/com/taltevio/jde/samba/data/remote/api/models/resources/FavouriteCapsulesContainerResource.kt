/*
 * Models a favourites list under the JSON key "item", where each entry embeds a full capsule.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteCapsulesContainerResource(
    @SerialName("item")
    val favouriteCapsulesContainer: List<FavouriteCapsuleSingleResource>? = null
) : ApiRequest
