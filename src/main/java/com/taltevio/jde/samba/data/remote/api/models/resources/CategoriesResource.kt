package com.taltevio.jde.samba.data.remote.api.models.resources

import ft.SerialName
import ft.Serializable
import hb.Relationship
import pb.ApiRequest

/**
 * Reads the "item" relationship into categories; defaults to null, not empty, when the key is
 * missing.
 */
@Serializable
data class CategoriesResource(
    @Relationship
    @SerialName("item")
    val categories: List<CategorySingleResource>? = null
) : ApiRequest
