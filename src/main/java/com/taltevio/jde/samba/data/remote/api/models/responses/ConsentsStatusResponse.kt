/*
 * Holds the consents payload from a response, left null when the JSON omits it.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsentsStatusResponse(
    @SerialName("payload")
    val payload: ConsentsPayload? = null,
)
