/*
 * Fetches the barista mode config from the given URL after handing ActionCellBase.logRequest a
 * lambda that builds the query-argument map; halApiService receives only the URL.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaConfigResponse
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchBaristaMode(url: String): BaristaConfigResponse {
    ActionCellBase.logRequest("fetchBaristaMode") { buildBaristaModeParams() }
    return halApiService.fetchBaristaMode(url = url)
}

/**
 * Each ts calls currentTimeMillis separately, so the two stamps may differ.
 */
internal fun buildBaristaModeParams() =
    mapOf(
        "profileSelfMessages" to
            mapOf(
                "surveyGroupCategory" to "JDE_SURVEY_BARISTA_QUIZ_BARISTA_MODE",
                "ts" to System.currentTimeMillis().toString(),
            ),
        "categories" to mapOf("ts" to System.currentTimeMillis().toString()),
    )
