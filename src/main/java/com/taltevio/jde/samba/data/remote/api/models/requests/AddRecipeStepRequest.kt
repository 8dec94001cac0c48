/*
 * Request body whose JSON carries only the operation field.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AddRecipeStepRequest(
    @SerialName("operation")
    val operation: String,
    @Transient
    val url: String? = null
) : ApiRequest
