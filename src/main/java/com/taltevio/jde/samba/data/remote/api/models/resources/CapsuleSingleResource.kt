/*
 * Holds one capsule as decoded from the API: name and description, background colours, type and
 * angle, linked images and categories, and links for favouriting, unfavouriting and the shop.
 * Every field defaults to null, so a payload that lacks any key still decodes.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.Contextual
import hb.Relationship
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.link.Link

@Serializable
data class CapsuleSingleResource(
    @Contextual val self: Link? = null,
    val name: String? = null,
    val description: String? = null,
    @SerialName("jde.capsule.background.startColour") val startColor: String? = null,
    @SerialName("jde.capsule.background.endColour") val endColor: String? = null,
    @SerialName("jde.capsule.background.type") val backgroundType: String? = null,
    @SerialName("jde.capsule.background.angle") val angle: Int? = null,
    @Relationship val image: ImageResource? = null,
    @Relationship val backgroundImage: ImageResource? = null,
    @Relationship val categories: CategoriesResource? = null,
    @Contextual
    @SerialName("favouriteMe") val addToFavouritesLink: Link? = null,
    @Contextual
    @SerialName("unfavouriteMe") val removeFromFavouritesLink: Link? = null,
    @Contextual
    @SerialName("shop") val shopLink: Link? = null,
) : ApiRequest
