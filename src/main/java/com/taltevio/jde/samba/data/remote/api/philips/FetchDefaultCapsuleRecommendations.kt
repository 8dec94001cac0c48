/*
 * Fetches default capsule recommendations from the given URL after logging a constant map. It logs
 * through logDistinctRequest, while the sibling fetchers in this package use logRequest.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.DefaultCapsuleRecommendationsResponse
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchDefaultCapsuleRecommendations(
    url: String,
): DefaultCapsuleRecommendationsResponse =
    call("fetchDefaultCapsuleRecommendations") {
        ActionCellBase.logDistinctRequest("fetchDefaultCapsuleRecommendations") { buildDefaultCapsuleRecommendationsParams() }
        halApiService.fetchDefaultCapsuleRecommendations(url)
    }

/**
 * There is no timestamp here, so every call builds an equal map.
 */
internal fun buildDefaultCapsuleRecommendationsParams(): Map<String, Any> =
    mapOf(
        "clientConfigurations" to mapOf(
            "clientConfigKey" to "defaultCapsules",
        ),
    )
