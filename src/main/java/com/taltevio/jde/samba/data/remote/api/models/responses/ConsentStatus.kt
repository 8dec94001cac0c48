/*
 * Decodes one consent entry: isConsentGiven is read from the JSON key accepted and stays null when
 * that key is missing.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsentStatus(
    @SerialName(value = "accepted") val isConsentGiven: Boolean? = null
)
