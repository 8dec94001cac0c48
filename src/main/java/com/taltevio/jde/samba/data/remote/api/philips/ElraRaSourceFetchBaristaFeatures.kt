package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.FetchBaristaFeaturesRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaFeaturesResponse
import logging.ActionCellBase

/**
 * request.url is fetched; baristaMode goes into the registered query arguments.
 */
internal suspend fun ElraRaSource.fetchBaristaFeatures(
    request: FetchBaristaFeaturesRequest
): BaristaFeaturesResponse {
    ActionCellBase.logRequest("fetchBaristaFeatures") { buildBaristaFeaturesParams(request) }
    return halApiService.fetchBaristaFeatures(url = request.url)
}

/**
 * The query arguments nest a second "categories" key inside the outer "categories" entry, holding
 * the barista mode.
 */
internal fun buildBaristaFeaturesParams(request: FetchBaristaFeaturesRequest) =
    mapOf(
        "categories" to
            mapOf(
                "parent" to "JDE_DRINK_BARISTA_FEATURE",
                "categories" to request.baristaMode,
            )
    )
