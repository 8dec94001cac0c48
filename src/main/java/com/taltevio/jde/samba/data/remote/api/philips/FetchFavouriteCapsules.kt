/*
 * Fetches favourite capsules from the URL unchanged; the two argument maps are built only inside
 * the lambdas given to logQuery and traceQuery and never reach halApiService.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.FavouriteCapsulesResponse
import logging.logQuery
import logging.traceQuery

/**
 * Fetches favourite capsules.
 */
suspend fun ElraRaSource.fetchFavouriteCapsules(url: String): FavouriteCapsulesResponse {
    logQuery("fetchFavouriteCapsules") { buildCapsuleTypeQuery() }

    traceQuery("fetchFavouriteCapsules") { buildCapsuleQuery() }

    return halApiService.fetchFavouriteCapsules(url)
}

internal fun buildCapsuleTypeQuery(): Map<String, Any> = mapOf(
    "favourites" to mapOf(
        "type" to "CAPSULE",
    ),
)

/**
 * Size is the string "200", not a number, and ts is read from the clock each time the map is
 * built, so it changes from call to call.
 */
internal fun buildCapsuleQuery(): Map<String, Any> = mapOf(
    "favourites" to mapOf(
        "size" to "200",
        "ts" to System.currentTimeMillis().toString(),
    ),
    "capsule" to emptyMap<String, Any>(),
    "categories" to emptyMap<String, Any>(),
)
