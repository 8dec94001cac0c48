/*
 * Pairs a UrlAndCountryRequest with a baristaMode string; it carries no serialization annotations.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

data class FetchBaristaDrinksRequest(
    val urlAndCountry: UrlAndCountryRequest,
    val baristaMode: String,
)
