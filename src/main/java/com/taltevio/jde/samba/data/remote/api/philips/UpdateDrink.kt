/*
 * Updates a drink through two separate calls, one for the drink body and one for its name, then
 * passes both status codes to ApiErrorCheck.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.UpdateDrinkRequest
import com.taltevio.jde.samba.data.remote.api.shared.ApiErrorCheck

internal suspend fun ElraRaSource.updateDrink(url: String, request: UpdateDrinkRequest) {
    val nameRequest = checkNotNull(request.updateDrinkNameRequest) { "Expected non-null value" }
    val drinkRequest = request.copy(updateDrinkNameRequest = null)

    val drinkResponse = halApiService.updateDrink(url, drinkRequest)
    val nameResponse = halApiService.updateDrinkName(request.defaultTranslationLink.href, nameRequest)

    // Both calls have already run, so the name update is sent even when the drink update returned
    // an error code.
    ApiErrorCheck.checkApiCallSuccess(drinkResponse.code())
    ApiErrorCheck.checkApiCallSuccess(nameResponse.code())
}
