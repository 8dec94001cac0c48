/*
 * Holds one favourite as a full embedded capsule resource under the JSON key "capsule".
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FavouriteCapsuleSingleResource(
    @SerialName("capsule")
    val capsule: CapsuleSingleResource? = null
) : ApiRequest
