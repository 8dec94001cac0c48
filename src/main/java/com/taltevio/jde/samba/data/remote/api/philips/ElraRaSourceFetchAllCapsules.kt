package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.CapsulesResponse
import logging.ActionCellBase

/**
 * Fetches every capsule from the given URL, with the capsule filters registered as the request's
 * query arguments.
 */
internal suspend fun ElraRaSource.fetchAllCapsules(
    request: UrlAndCountryRequest
): CapsulesResponse {
    ActionCellBase.logRequest("fetchAllCapsules") { buildAllCapsulesParams(request) }
    return halApiService.fetchAllCapsules(url = request.url)
}

/**
 * Nested map of resource name to query parameters; "size" is the string
 * "200", not a number.
 */
internal fun buildAllCapsulesParams(request: UrlAndCountryRequest) =
    mapOf(
        "capsules" to
            mapOf(
                "status" to "LIVE,LIVE_FLAGGED",
                "country" to request.country,
                "size" to "200",
            ),
        "categories" to emptyMap<String, String>(),
    )
