package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import app.link.Link
import hb.FieldAnnotation
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's ingredients ("food") collection.
 */
@Serializable
data class IngredientsResource(
    @FieldAnnotation @SerialName("item") val ingredients: List<IngredientSingleResource>? = null,
) : ApiRequest

/** One ingredient, known by its own link. */
@Serializable
data class IngredientSingleResource(
    @Contextual @SerialName("self") val selfLink: Link? = null,
) : ApiRequest
