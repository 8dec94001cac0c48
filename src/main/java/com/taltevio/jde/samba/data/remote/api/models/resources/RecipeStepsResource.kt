/*
 * Holds the recipe steps listed under the JSON key item, plus a self link; because Link is
 * contextual, decoding needs its serializer registered with the Json instance.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.Contextual
import hb.Nested
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest
import app.link.Link

@Serializable
data class RecipeStepsResource(
    @Nested
    @SerialName("item")
    val steps: List<RecipeStepSingleResource>? = null,
    @Contextual
    @SerialName("self")
    val selfLink: Link? = null,
) : ApiRequest
