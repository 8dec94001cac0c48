/*
 * Fetches a single recipe resource from a link and can append a timestamp query to defeat caching.
 * The withCacheBusting flag picks both the logged map (buildTimestampedParams or buildParams) and
 * whether the URL gets a ts suffix.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.FetchDrinkByIdLinkRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchDrinkByIdLink(
    request: FetchDrinkByIdLinkRequest,
): RecipeSingleResource =
    call("fetchDrinkByIdLink") {
        // Both branches log under the same action name; only the map differs.
        if (request.withCacheBusting) {
            ActionCellBase.logRequest("fetchDrinkByIdLink") { buildTimestampedParams(request) }
        } else {
            ActionCellBase.logRequest("fetchDrinkByIdLink") { buildParams(request) }
        }
        // With cache busting, url "r/7" at clock 1234 is sent as "r/7?ts=1234"; without it, the
        // URL is sent unchanged. This clock read is separate from the ones in the logged map.
        halApiService.fetchDrinkByIdLink(
            "${request.url}${if (request.withCacheBusting) "?ts=${System.currentTimeMillis()}" else ""}",
        )
    }

internal fun buildParams(request: FetchDrinkByIdLinkRequest): Map<String, Any> =
    mapOf(
        "categories" to emptyMap<String, Any>(),
        "steps" to emptyMap<String, Any>(),
        "cookingVariables" to emptyMap<String, Any>(),
        "capsules" to mapOf(
            "country" to request.country,
        ),
    )

internal fun buildTimestampedParams(request: FetchDrinkByIdLinkRequest): Map<String, Any> =
    mapOf(
        "categories" to mapOf(
            "ts" to System.currentTimeMillis().toString(),
        ),
        "steps" to mapOf(
            "ts" to System.currentTimeMillis().toString(),
        ),
        "cookingVariables" to mapOf(
            "ts" to System.currentTimeMillis().toString(),
        ),
        "capsules" to mapOf(
            "country" to request.country,
        ),
    )
