/*
 * Fetches the flavour profile configuration from the URL unchanged; traceQuery gets a lambda that
 * builds the argument map, which never reaches halApiService.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaConfigResponse
import logging.traceQuery

/**
 * Fetches the flavour profile configuration.
 */
suspend fun ElraRaSource.fetchFlavourProfile(url: String): BaristaConfigResponse {
    traceQuery("fetchFlavourProfile") { buildFlavourProfileQuery() }

    return halApiService.fetchFlavourProfile(url)
}

/**
 * The two ts values come from separate clock reads, so they can differ by a millisecond.
 */
internal fun buildFlavourProfileQuery(): Map<String, Any> = mapOf(
    "profileSelfMessages" to mapOf(
        "surveyGroupCategory" to "JDE_SURVEY_BARISTA_QUIZ_CAPSULE_RECOMMENDATIONS",
        "ts" to System.currentTimeMillis().toString(),
    ),
    "categories" to mapOf(
        "ts" to System.currentTimeMillis().toString(),
    ),
)
