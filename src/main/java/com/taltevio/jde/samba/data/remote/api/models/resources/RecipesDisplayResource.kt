/*
 * Holds the display recipes listed under the JSON key item; a missing key leaves recipes null, not
 * empty.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.Nested
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

@Serializable
data class RecipesDisplayResource(
    @Nested
    @SerialName("item")
    val recipes: List<RecipeSingleDisplayResource>? = null
) : ApiRequest
