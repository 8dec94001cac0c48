/*
 * Wraps a list of collection entries stored under the JSON key item.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest

/**
 * An absent key leaves the list null.
 */
@Serializable
data class CollectionsDisplayResource(
    @SerialName("item") @Contextual val collections: List<CollectionSingleDisplayResource>? = null,
) : ApiRequest
