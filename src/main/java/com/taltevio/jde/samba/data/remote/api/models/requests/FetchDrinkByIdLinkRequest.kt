/*
 * Holds the URL and country for a drink fetch; cache busting is off unless requested.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

data class FetchDrinkByIdLinkRequest(
    val url: String,
    val country: String,
    val withCacheBusting: Boolean = false
)
