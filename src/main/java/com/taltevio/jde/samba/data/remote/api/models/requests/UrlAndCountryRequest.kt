/*
 * Holds a URL and a country string together, with no serialization annotation.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

data class UrlAndCountryRequest(
    val url: String,
    val country: String,
)
