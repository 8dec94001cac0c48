package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import app.link.Link
import hb.Nested
import hb.Relationship
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One recipe (drink) with its volumes, temperature, image, categories, steps and links; every
 * field defaults to null so a partial payload still decodes.
 */
@Serializable
data class RecipeSingleResource(
    @SerialName("shortId") val shortId: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("jde.drink.temperature") val temperature: String? = null,
    @SerialName("jde.drink.z1WaterVolume.value") val z1Volume: Double? = null,
    @SerialName("jde.drink.z1WaterVolume.addend") val addend: Double? = null,
    @SerialName("jde.drink.basedOn") val basedOn: String? = null,
    @SerialName("jde.drink.background.startColour") val backgroundStartColor: String? = null,
    @SerialName("jde.drink.background.endColour") val backgroundEndColor: String? = null,
    @Contextual @SerialName("self") val idLink: Link? = null,
    @Contextual @SerialName("attributeConfig") val attributeConfig: Link? = null,
    @Contextual @SerialName("ingredients") val ingredients: Link? = null,
    @Contextual @SerialName("defaultTranslation") val defaultTranslation: Link? = null,
    @Relationship @SerialName("image") val image: ImageResource? = null,
    @Relationship @SerialName("categories") val categories: CategoriesResource? = null,
    @Nested @SerialName("steps") val recipeSteps: RecipeStepsResource? = null,
    @Relationship @SerialName("capsules") val capsules: RecommendedBlendsResource? = null,
) : ApiRequest
