/*
 * Fetches the self links of favourite capsules from the URL unchanged; logQuery and traceQuery get
 * lambdas that build argument maps, which halApiService never receives.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.FavouriteCapsulesSelfLinksResponse
import logging.logQuery
import logging.traceQuery

/**
 * Fetches the self links of favourite capsules.
 */
suspend fun ElraRaSource.fetchFavouriteCapsulesSelfLinks(url: String): FavouriteCapsulesSelfLinksResponse {
    logQuery("fetchFavouriteCapsulesSelfLinks") { buildSelfLinksCapsuleTypeQuery() }

    traceQuery("fetchFavouriteCapsulesSelfLinks") { buildSelfLinksQuery() }

    return halApiService.fetchFavouriteCapsulesSelfLinks(url)
}

internal fun buildSelfLinksCapsuleTypeQuery(): Map<String, Any> = mapOf(
    "favourites" to mapOf(
        "type" to "CAPSULE",
    ),
)

/**
 * Unlike buildCapsuleQuery, only the favourites entry is set, with no capsule or categories maps;
 * ts is read from the clock on each build.
 */
internal fun buildSelfLinksQuery(): Map<String, Any> = mapOf(
    "favourites" to mapOf(
        "size" to "200",
        "ts" to System.currentTimeMillis().toString(),
    ),
)
