package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.responses.RecipesGenericDataResponse
import logging.logQuery

/**
 * Fetches recipes generic data including the machine recipe reverse lookup table.
 *
 * @return RecipesGenericDataResponse with the client configurations
 */
suspend fun ElraRaSource.fetchRecipesGenericData(url: String): RecipesGenericDataResponse {
    // The lookup table key is fixed, so every call logs the same map whatever url is passed.
    logQuery("fetchRecipesGenericData") { buildClientConfigQuery() }
    return halApiService.fetchRecipesGenericData(url)
}

internal fun buildClientConfigQuery(): Map<String, Any> = mapOf(
    "clientConfigurations" to mapOf(
        "clientConfigKey" to "machineRecipeReverseLookupTable",
    ),
)
