package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.DisplayDrinksCollectionsResponse

import logging.logLazy

/**
 * The collection, recipe and category filters are registered as the request's query arguments;
 * request.url itself is fetched as given.
 */
internal suspend fun ElraRaSource.fetchStandardDisplayDrinks(request: UrlAndCountryRequest): DisplayDrinksCollectionsResponse {
    // Registers the query arguments of the standard display drinks request
    logLazy("fetchStandardDisplayDrinks") { createDisplayDrinksFilters(request) }
    return halApiService.fetchStandardDisplayDrinks(request.url)
}

/** The collection, recipe and category filters of a standard display drinks request. */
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
