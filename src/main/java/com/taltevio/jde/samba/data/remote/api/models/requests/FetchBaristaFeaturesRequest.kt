/*
 * Carries the request URL and barista mode string for a barista-features fetch.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

data class FetchBaristaFeaturesRequest(
    val url: String,
    val baristaMode: String
)
