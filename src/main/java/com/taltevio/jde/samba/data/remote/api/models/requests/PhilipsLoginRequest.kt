/*
 * Serializable login body that nests its payload under a "data" key and never encodes url.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PhilipsLoginRequest(
    @SerialName("data")
    val data: PhilipsLoginRequestData,
    @Transient
    val url: String = ""
)
