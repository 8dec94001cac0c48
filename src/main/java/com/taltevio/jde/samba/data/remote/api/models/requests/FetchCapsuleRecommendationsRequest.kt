/*
 * Bundles the request URL with country and relationship values for a capsule-recommendations
 * fetch.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

data class FetchCapsuleRecommendationsRequest(
    val url: String,
    val country: String,
    val relationship: String
)
