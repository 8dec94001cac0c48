/*
 * Logs a constant parameter map, then fetches ingredients from the given URL. The logged map is
 * the same on every call and does not reach the HTTP request.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.IngredientsResponse
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchCustomDrinkIngredient(
    url: String,
): IngredientsResponse =
    call("fetchCustomDrinkIngredient") {
        ActionCellBase.logRequest("fetchCustomDrinkIngredient") { buildCustomDrinkIngredientParams() }
        halApiService.fetchCustomDrinkIngredient(url)
    }

internal fun buildCustomDrinkIngredientParams(): Map<String, Any> =
    mapOf(
        "food" to mapOf(
            "shortId" to "XI-7ABC5A4E",
        ),
    )
