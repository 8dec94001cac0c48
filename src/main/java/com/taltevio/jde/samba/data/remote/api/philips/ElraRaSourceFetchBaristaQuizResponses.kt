/*
 * Fetches barista quiz responses from the given URL; the query arguments are built only in the
 * lambda passed to ActionCellBase.logRequest, then halApiService gets the URL.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaQuizResponsesResponse
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchBaristaQuizResponses(
    url: String
): BaristaQuizResponsesResponse {
    ActionCellBase.logRequest("fetchBaristaQuizResponses") { buildBaristaQuizResponsesParams() }
    return halApiService.fetchBaristaQuizResponses(url = url)
}

/**
 * ts is the current epoch milliseconds as a string, and both survey categories join into one
 * comma-separated value.
 */
internal fun buildBaristaQuizResponsesParams() =
    mapOf(
        "profileSurveyResponses" to
            mapOf(
                "ts" to System.currentTimeMillis().toString(),
                "categories" to
                    listOf(
                        "JDE_SURVEY_BARISTA_QUIZ_CAPSULE_RECOMMENDATIONS",
                        "JDE_SURVEY_BARISTA_QUIZ_BARISTA_MODE",
                    ).joinToString(","),
            )
    )
