/*
 * Wraps the login attributes in one object under the JSON key "attributes".
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhilipsLoginRequestData(
    @SerialName(value = "attributes")
    val attributes: PhilipsLoginRequestAttributes,
)
