/*
 * Fetches capsule recommendations as an ElraRaSource extension. Inside the named call block it
 * first logs a parameter map built from the request, then requests request.url. The map only
 * reaches the log call, and the HTTP request carries just the URL.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.FetchCapsuleRecommendationsRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.CapsuleRecommendationsResponse
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchCapsuleRecommendations(
    request: FetchCapsuleRecommendationsRequest,
): CapsuleRecommendationsResponse =
    call("fetchCapsuleRecommendations") {
        ActionCellBase.logRequest("fetchCapsuleRecommendations") { buildParams(request) }
        halApiService.fetchCapsuleRecommendations(request.url)
    }

/**
 * This buildParams is told apart from the others in this package only by its request type. Country
 * and relationship are copied without checks. Each "ts" entry reads the clock on its own, so the
 * three values may differ.
 */
internal fun buildParams(request: FetchCapsuleRecommendationsRequest): Map<String, Any> =
    mapOf(
        "profileSelfMessages" to mapOf(
            "surveyGroupCategory" to "JDE_SURVEY_BARISTA_QUIZ_CAPSULE_RECOMMENDATIONS",
            "ts" to System.currentTimeMillis().toString(),
        ),
        "categories" to mapOf(
            "ts" to System.currentTimeMillis().toString(),
        ),
        "capsules" to mapOf(
            "country" to request.country,
            "relationship" to request.relationship,
            "ts" to System.currentTimeMillis().toString(),
        ),
    )
