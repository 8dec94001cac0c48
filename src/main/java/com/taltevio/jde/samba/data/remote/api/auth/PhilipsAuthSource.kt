/*
 * Abstraction over the Philips auth calls, which RemoteSourcesModule binds to
 * PhilipsAuthApiAuthSource. Both login variants take a full url alongside the request body.
 */
package com.taltevio.jde.samba.data.remote.api.auth

import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.PhilipsGuestLoginResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.PhilipsLoginResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.WellKnownConfigurationResponse
import java.io.IOException

interface PhilipsAuthSource {

    suspend fun fetchWellKnownConfiguration(): WellKnownConfigurationResponse

    suspend fun login(
        url: String,
        request: PhilipsLoginRequest
    ): PhilipsLoginResponse

    /**
     * Only guestLogin declares IOException for Java callers; login carries no such declaration.
     */
    @Throws(IOException::class)
    suspend fun guestLogin(
        url: String,
        request: PhilipsGuestLoginRequest
    ): PhilipsGuestLoginResponse
}
