package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.DisplayDrinksCollectionsResponse
import logging.traceQuery

/**
 * Fetches the special display drinks collection.
 * Queries for drinks from JDE_DRINK_TYPE_SPECIAL and ESPRESSO_MACHINE categories.
 *
 * @param request Contains country and URL
 * @return Special display drinks collection response
 */
suspend fun ElraRaSource.fetchSpecialDisplayDrinks(
    request: UrlAndCountryRequest,
): DisplayDrinksCollectionsResponse {
    // The country goes into the query arguments; request.url itself is fetched as given.
    traceQuery("fetchSpecialDisplayDrinks") { buildSpecialDisplayQuery(request) }
    return halApiService.fetchSpecialDisplayDrinks(request.url)
}

/**
 * The collections category is one string with '&' inside it, not two entries, and status is a
 * single comma joined string; recipes only record ESPRESSO_MACHINE.
 */
internal fun buildSpecialDisplayQuery(request: UrlAndCountryRequest): Map<String, Any> = mapOf(
    "collections" to mapOf(
        "category" to "JDE_DRINK_TYPE_SPECIAL&ESPRESSO_MACHINE",
        "status" to "LIVE,LIVE_FLAGGED",
        "country" to request.country,
    ),
    "recipes" to mapOf(
        "status" to "LIVE,LIVE_FLAGGED",
        "category" to "ESPRESSO_MACHINE",
    ),
    "categories" to emptyMap<String, Any>(),
)
