/*
 * Fetches one capsule resource from the given URL; the map handed to logRequest holds only an
 * empty categories entry, so no filter parameters are built.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.models.resources.CapsuleSingleResource
import logging.ActionCellBase

internal suspend fun ElraRaSource.fetchCapsule(
    url: String
): CapsuleSingleResource {
    ActionCellBase.logRequest("fetchCapsule") { buildCapsuleParams() }
    return halApiService.fetchCapsule(url = url)
}

internal fun buildCapsuleParams() =
    mapOf(
        "categories" to emptyMap<String, String>(),
    )
