/*
 * Groups two consent entries, each left null when its key is missing; the marketing property is
 * read from the JSON key gdpr.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsentsContainer(
    @SerialName(value = "analytics") val analytics: ConsentStatus? = null,
    @SerialName(value = "gdpr") val marketing: ConsentStatus? = null,
)
