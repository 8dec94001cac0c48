/*
 * Carries the URL, short id and country for fetching a drink by its short id.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

data class FetchDrinkByShortIdRequest(
    val url: String,
    val shortId: String,
    val country: String
)
