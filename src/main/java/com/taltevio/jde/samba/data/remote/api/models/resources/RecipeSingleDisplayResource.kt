package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import app.link.Link
import hb.Relationship
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A recipe as listed in a drinks collection: the fields a drink tile shows.
 */
@Serializable
data class RecipeSingleDisplayResource(
    @SerialName("shortId") val shortId: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("jde.drink.temperature") val temperature: String? = null,
    @SerialName("jde.drink.z1WaterVolume.value") val z1Volume: Double? = null,
    @SerialName("jde.drink.z1WaterVolume.addend") val addend: Double? = null,
    @SerialName("jde.drink.background.startColour") val backgroundStartColor: String? = null,
    @SerialName("jde.drink.background.endColour") val backgroundEndColor: String? = null,
    @Contextual @SerialName("self") val idLink: Link? = null,
    @Relationship @SerialName("image") val image: ImageResource? = null,
    @Relationship @SerialName("categories") val categories: CategoriesResource? = null,
) : ApiRequest
