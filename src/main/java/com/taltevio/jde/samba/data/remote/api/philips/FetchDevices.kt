/*
 * Logs a device parameter map, then fetches devices from request.url in a named call block. Only
 * the URL reaches the HTTP request.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.DevicesResponse
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchDevices(
    request: UrlAndCountryRequest,
): DevicesResponse =
    call("fetchDevices") {
        ActionCellBase.logRequest("fetchDevices") { buildParams(request) }
        halApiService.fetchDevices(request.url)
    }

/**
 * Country is copied from the request. The category filter is fixed, and "ts" is the current clock
 * time as a string.
 */
internal fun buildParams(request: UrlAndCountryRequest): Map<String, Any> =
    mapOf(
        "devices" to mapOf(
            "country" to request.country,
            "categories" to "ESPRESSO_MACHINE",
            "ts" to System.currentTimeMillis().toString(),
        ),
    )
