/*
 * Declares guest profile creation from a discovery URL. The shown implementation returns the new
 * profile's ID.
 */
package com.taltevio.jde.samba.data.remote.api.philips.unauthorized

import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import java.io.IOException

interface PhilipsUnauthorizedSource {

    @Throws(IOException::class)
    suspend fun createGuestProfile(
        url: String,
        request: CreateGuestProfileRequest
    ): String
}
