package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.Contextual
import hb.Nested
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pb.ApiRequest
import app.link.Link

/**
 * The step list is read from the "item" key; null when the key is absent, distinct from an empty
 * list.
 */
@Serializable
internal data class RecipeStepsResource(
    @Nested
    @SerialName("item")
    val steps: List<RecipeStepSingleResource>? = null,
    @Contextual
    @SerialName("self")
    val selfLink: Link? = null,
) : ApiRequest
