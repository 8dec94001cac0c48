package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.FetchDrinkByShortIdRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.SearchRecipeResponse
import logging.logQuery

/**
 * Searches content by short content id.
 * Registers a `recipeSearch` template argument whose `search` filter is:
 * ```
 * content_status=in=(LIVE,LIVE_FLAGGED);countries_published=in=<country>;short_content_id==<shortId>
 * ```
 */
suspend fun ElraRaSource.fetchDrinkByShortId(
    request: FetchDrinkByShortIdRequest,
): SearchRecipeResponse {
    // The map fills the templates of the links the response is expanded with; request.url itself
    // is fetched as given.
    logQuery("fetchDrinkByShortId") { buildQueryMap(request) }
    return halApiService.fetchDrinkByShortId(request.url)
}

/**
 * Search filters are joined with ';'. For country "NL" and shortId "abc" the search value ends
 * "countries_published=in=NL;short_content_id==abc".
 */
internal fun buildQueryMap(request: FetchDrinkByShortIdRequest): Map<String, Any> = mapOf(
    "recipeSearch" to mapOf(
        "search" to buildString {
            append("content_status=in=")
            append("(LIVE,LIVE_FLAGGED);")
            append("countries_published=in=")
            append("${request.country};")
            append("short_content_id==")
            // This is the last filter, so it takes no trailing ';', unlike the two before it.
            append("${request.shortId}")
        },
    ),
    "categories" to emptyMap<String, Any>(),
    "steps" to emptyMap<String, Any>(),
    "cookingVariables" to emptyMap<String, Any>(),
    "capsules" to mapOf(
        "country" to request.country,
    ),
)
