/*
 * Declares two Retrofit calls, each taking its full URL: one fetches a ProfilesUrlResponse, the
 * other POSTs a CreateGuestProfileRequest and returns the raw Response for status checks.
 */
package com.taltevio.jde.samba.data.remote.api

import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.ProfilesUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import app.tracking.Label

interface HalUnauthorizedApiService {

    @Label("fetchProfilesUrl")
    @GET
    suspend fun fetchProfilesUrl(
        @Url url: String
    ): ProfilesUrlResponse

    @Label("createGuestUser")
    @POST
    suspend fun createGuestProfile(
        @Url url: String,
        @Body request: CreateGuestProfileRequest
    ): Response<Unit>
}
