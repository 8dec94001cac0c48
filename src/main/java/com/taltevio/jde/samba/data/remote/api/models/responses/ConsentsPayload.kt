/*
 * Top-level body whose consents key holds a ConsentsContainer, which in turn holds one
 * ConsentStatus per purpose.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsentsPayload(
    @SerialName(value = "consents") val consentsContainer: ConsentsContainer? = null
)
