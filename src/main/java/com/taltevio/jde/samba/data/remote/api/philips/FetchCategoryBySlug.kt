package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.FetchCategoryBySlugRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.CategoriesResponse
import logging.ActionCellBase

/**
 * Fetches categories from the request URL; the slug goes into the registered query arguments.
 */
internal suspend fun ElraRaSource.fetchCategoryBySlug(
    request: FetchCategoryBySlugRequest,
): CategoriesResponse =
    call("fetchCategoryBySlug") {
        ActionCellBase.logRequest("fetchCategoryBySlug") { buildParams(request) }
        halApiService.fetchCategoryBySlug(request.url)
    }

/**
 * The slug is passed as given, with no check for empty or blank values.
 */
internal fun buildParams(request: FetchCategoryBySlugRequest): Map<String, Any> =
    mapOf(
        "categories" to mapOf(
            "slug" to request.slug,
        ),
    )
