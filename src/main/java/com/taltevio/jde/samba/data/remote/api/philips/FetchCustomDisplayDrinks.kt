/*
 * Logs a fixed parameter map, then fetches custom display drinks from the request URL inside a
 * named call block. The logged map is built without any input from the request.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.CustomDisplayDrinksResponse
import logging.ActionCellBase

/**
 * Fetches the drinks at the request URL. The country in the request is not used here.
 */
internal suspend fun ElraRaSource.fetchCustomDisplayDrinks(
    request: UrlAndCountryRequest,
): CustomDisplayDrinksResponse =
    call("fetchCustomDisplayDrinks") {
        ActionCellBase.logRequest("fetchCustomDisplayDrinks") { buildCustomDisplayDrinksParams() }
        halApiService.fetchCustomDisplayDrinks(request.url)
    }

/**
 * Recipe status is one comma-joined string, not a list. The two "ts" entries come from separate
 * clock reads, so they can differ.
 */
internal fun buildCustomDisplayDrinksParams(): Map<String, Any> =
    mapOf(
        "recipes" to mapOf(
            "status" to "LIVE,LIVE_FLAGGED",
            "ts" to System.currentTimeMillis().toString(),
            "category" to "ESPRESSO_MACHINE",
        ),
        "categories" to mapOf(
            "ts" to System.currentTimeMillis().toString(),
        ),
    )
