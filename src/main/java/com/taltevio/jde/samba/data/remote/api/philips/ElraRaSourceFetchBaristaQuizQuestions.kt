/*
 * Fetches barista quiz questions from the given URL; the query-argument map is built only inside
 * the lambda handed to ActionCellBase.logRequest, and halApiService receives just the URL.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaQuizQuestionsResponse
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchBaristaQuizQuestions(
    url: String
): BaristaQuizQuestionsResponse {
    ActionCellBase.logRequest("fetchBaristaQuizQuestions") { buildBaristaQuizQuestionsParams() }
    return halApiService.fetchBaristaQuizQuestions(url = url)
}

/**
 * Both survey categories join into one comma-separated string; surveyItems carries no parameters.
 */
internal fun buildBaristaQuizQuestionsParams() =
    mapOf(
        "surveys" to
            mapOf(
                "categories" to
                    listOf(
                        "JDE_SURVEY_BARISTA_QUIZ_CAPSULE_RECOMMENDATIONS",
                        "JDE_SURVEY_BARISTA_QUIZ_BARISTA_MODE",
                    ).joinToString(","),
            ),
        "surveyItems" to emptyMap<String, String>(),
    )
