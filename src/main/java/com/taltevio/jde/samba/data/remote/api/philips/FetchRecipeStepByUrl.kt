package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeStepSingleResource
import logging.traceQuery

/**
 * Fetches a coffee recipe step.
 *
 * @param url URL of the recipe step
 * @return Recipe step response
 */
suspend fun ElraRaSource.fetchRecipeStepByUrl(url: String): RecipeStepSingleResource {
    // The trace map holds only an empty cookingVariables entry, and the step is fetched by url
    // alone.
    traceQuery("fetchRecipeStepByUrl") { buildRecipeStepQuery() }
    return halApiService.fetchRecipeStepByUrl(url)
}

/**
 * An empty map still marks the key as present in the trace.
 */
internal fun buildRecipeStepQuery(): Map<String, Any> = mapOf(
    "cookingVariables" to emptyMap<String, Any>(),
)
