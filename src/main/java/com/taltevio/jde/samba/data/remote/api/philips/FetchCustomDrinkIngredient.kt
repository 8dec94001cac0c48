package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.IngredientsResponse
import logging.ActionCellBase

/**
 * Fetches a single ingredient from the given URL; the logged parameters do not depend on it.
 */
internal suspend fun ElraRaSource.fetchCustomDrinkIngredient(
    url: String,
): IngredientsResponse =
    call("fetchCustomDrinkIngredient") {
        ActionCellBase.logRequest("fetchCustomDrinkIngredient") { buildParams() }
        halApiService.fetchCustomDrinkIngredient(url)
    }

/**
 * The logged shortId is fixed, whatever URL is passed.
 */
private fun buildParams(): Map<String, Any> =
    mapOf(
        "food" to mapOf(
            "shortId" to "XI-7ABC5A4E",
        ),
    )
