/*
 * Holds the capsule entries that are read from the JSON key "item". When that key is missing,
 * capsules stays null rather than an empty list.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hb.Relationship
import api.ApiRequest

@Serializable
data class CapsulesResource(
    @Relationship
    @SerialName("item")
    val capsules: List<CapsuleSingleResource>? = null
) : ApiRequest
