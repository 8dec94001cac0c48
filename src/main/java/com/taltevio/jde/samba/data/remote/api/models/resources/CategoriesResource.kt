/*
 * Holds the category entries that are read from the JSON key "item". When that key is missing,
 * categories stays null rather than an empty list.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hb.Relationship
import api.ApiRequest

@Serializable
data class CategoriesResource(
    @Relationship
    @SerialName("item")
    val categories: List<CategorySingleResource>? = null
) : ApiRequest
