package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.DisplayDrinksCollectionsResponse

import logging.logLazy

/**
 * The logged map only records the collection, recipe and category filters; the request itself is
 * sent using request.url alone, so any change to the filters has to be made in that URL.
 */
internal suspend fun ElraRaSource.fetchStandardDisplayDrinks(request: UrlAndCountryRequest): DisplayDrinksCollectionsResponse {
    // Logs the query parameters that the standard display drinks request is expected to use
    logLazy("fetchStandardDisplayDrinks") { createDisplayDrinksFilters(request) }
    return halApiService.fetchStandardDisplayDrinks(request.url)
}

/** The collection, recipe and category filters logged for a standard display drinks request. */
internal fun createDisplayDrinksFilters(request: UrlAndCountryRequest): Map<String, Any> =
        mapOf(
            "collections" to mapOf(
                "category" to "JDE_DRINK_TYPE_CLASSIC&ESPRESSO_MACHINE",
                "status" to "LIVE,LIVE_FLAGGED",
                "country" to request.country
            ),
            "recipes" to mapOf("status" to "LIVE,LIVE_FLAGGED", "category" to "ESPRESSO_MACHINE"),
            "categories" to emptyMap<String, String>()
        )
