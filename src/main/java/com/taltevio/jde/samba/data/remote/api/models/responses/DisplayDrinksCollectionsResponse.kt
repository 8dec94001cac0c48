package com.taltevio.jde.samba.data.remote.api.models.responses

import api.ApiRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.CollectionsDisplayResource
import hb.FieldAnnotation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Drink collections (standard, special or barista drinks); null when the body has no "collections".
 */
@Serializable
data class DisplayDrinksCollectionsResponse(
    @FieldAnnotation
    @SerialName("collections")
    val collections: CollectionsDisplayResource? = null,
) : ApiRequest
