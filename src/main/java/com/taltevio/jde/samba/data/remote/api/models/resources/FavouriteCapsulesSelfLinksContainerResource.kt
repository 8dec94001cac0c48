/*
 * Carries favourites as a list of capsule links under "item"; an absent key leaves the list null.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteCapsulesSelfLinksContainerResource(
    @SerialName("item")
    val favouriteCapsulesContainer: List<FavouriteCapsuleSelfLinkSingleResource>? = null
) : ApiRequest
