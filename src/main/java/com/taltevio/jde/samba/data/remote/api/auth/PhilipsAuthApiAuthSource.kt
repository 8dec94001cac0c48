/*
 * Adapts PhilipsAuthApiService to the PhilipsAuthSource interface by forwarding each call
 * unchanged. Every call runs inside retrofitToApiSourceError, inherited from BaseApiSource, so all
 * three share one error-handling path. The url arguments pass straight through, which means this
 * class fixes no login endpoint itself.
 */
package com.taltevio.jde.samba.data.remote.api.auth

import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.PhilipsGuestLoginResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.PhilipsLoginResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.WellKnownConfigurationResponse
import com.taltevio.jde.samba.data.remote.api.shared.BaseApiSource
import java.io.IOException

class PhilipsAuthApiAuthSource(private val apiService: PhilipsAuthApiService) :
    BaseApiSource(), PhilipsAuthSource {

    override suspend fun fetchWellKnownConfiguration(): WellKnownConfigurationResponse =
        retrofitToApiSourceError { apiService.fetchWellKnownConfiguration() }

    override suspend fun login(
        url: String,
        request: PhilipsLoginRequest
    ): PhilipsLoginResponse =
        retrofitToApiSourceError { apiService.login(url, request) }

    /**
     * This only adds a checked IOException to the method signature seen by Java callers, and it
     * matches the annotation on the interface. Kotlin callers are not forced to catch it.
     */
    @Throws(IOException::class)
    override suspend fun guestLogin(
        url: String,
        request: PhilipsGuestLoginRequest
    ): PhilipsGuestLoginResponse =
        retrofitToApiSourceError { apiService.guestLogin(url, request) }
}
