/*
 * Declares three Retrofit calls: a configuration fetch at a fixed relative path, and guest and
 * regular login POSTs whose URLs the caller supplies.
 */
package com.taltevio.jde.samba.data.remote.api

import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.PhilipsGuestLoginResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.PhilipsLoginResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.WellKnownConfigurationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PhilipsAuthApiService {
    /**
     * Without a leading slash this path resolves relative to the base URL, keeping any path the
     * base URL already has.
     */
    @GET(".well-known/jde")
    suspend fun fetchWellKnownConfiguration(): WellKnownConfigurationResponse

    /**
     * Declared body types mean a non-2xx status throws HttpException here and in login.
     */
    @POST
    suspend fun guestLogin(
        @Url guestAuthorizationUrl: String,
        @Body request: PhilipsGuestLoginRequest
    ): PhilipsGuestLoginResponse

    @POST
    suspend fun login(
        @Url authorizationUrl: String,
        @Body request: PhilipsLoginRequest
    ): PhilipsLoginResponse
}
