/*
 * Decodes the "item" array into recipe resources; an absent key leaves the list null rather than
 * empty.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import hb.FieldAnnotation
import api.ApiRequest

@Serializable
data class RecipesResponse(
    @SerialName("item") @FieldAnnotation val recipes: List<RecipeSingleResource>? = null
) : ApiRequest
