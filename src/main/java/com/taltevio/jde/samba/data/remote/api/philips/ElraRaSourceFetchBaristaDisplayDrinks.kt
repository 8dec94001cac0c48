package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.FetchBaristaDrinksRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.DisplayDrinksCollectionsResponse
import logging.ActionCellBase

/**
 * The URL from urlAndCountry is the one fetched; the country goes into the registered query
 * arguments.
 */
internal suspend fun ElraRaSource.fetchBaristaDisplayDrinks(
    request: FetchBaristaDrinksRequest
): DisplayDrinksCollectionsResponse {
    ActionCellBase.logRequest("fetchBaristaDisplayDrinks") { buildBaristaDisplayDrinksParams(request) }
    return halApiService.fetchBaristaDisplayDrinks(url = request.urlAndCountry.url)
}

/**
 * Builds the query arguments for display-drink collections; "categories" maps to an empty map,
 * so it carries no parameters.
 */
internal fun buildBaristaDisplayDrinksParams(request: FetchBaristaDrinksRequest) =
    mapOf(
        "collections" to
            mapOf(
                "category" to
                    listOf("JDE_DRINK_TYPE_BARISTA", request.baristaMode).joinToString(","),
                "status" to "LIVE,LIVE_FLAGGED",
                "country" to request.urlAndCountry.country,
            ),
        "recipes" to
            mapOf(
                "status" to "LIVE,LIVE_FLAGGED",
                "category" to "ESPRESSO_MACHINE",
            ),
        "categories" to emptyMap<String, String>(),
    )
