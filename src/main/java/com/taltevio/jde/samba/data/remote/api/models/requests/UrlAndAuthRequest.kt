/*
 * Pairs a URL with a token, serializable as plain JSON.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.Serializable

@Serializable
data class UrlAndAuthRequest(
    val url: String,
    val token: String,
)
