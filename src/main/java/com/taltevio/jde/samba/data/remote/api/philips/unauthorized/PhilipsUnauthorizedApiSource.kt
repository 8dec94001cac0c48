/*
 * Creates a guest profile in two unauthenticated calls. It first fetches a resource whose profiles
 * link names the endpoint, then sends the request to that link's path and returns the new
 * profile's ID from the Location header.
 */
package com.taltevio.jde.samba.data.remote.api.philips.unauthorized

import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.shared.ApiErrorCheck
import com.taltevio.jde.samba.data.remote.api.shared.BaseApiSource
import java.io.IOException
import urls.extractPath

class PhilipsUnauthorizedApiSource(
    private val apiService: HalUnauthorizedApiService
) : BaseApiSource(), PhilipsUnauthorizedSource {

    /**
     * Example: a Location of "/profiles/abc" yields "abc". A missing header yields an empty string
     * instead of failing.
     */
    @Throws(IOException::class)
    override suspend fun createGuestProfile(
        url: String,
        request: CreateGuestProfileRequest
    ): String = retrofitToApiSourceError {
        val profilesUrlResponse = apiService.fetchProfilesUrl(url)
        // error() throws IllegalStateException if either the link or its href is absent, so the
        // second call is never made.
        val href = profilesUrlResponse.profilesLink?.href ?: error("Expected non-null value")
        val profileUrl = extractPath(href)

        val response = apiService.createGuestProfile(profileUrl, request)
        // The status is checked before the headers are read, so a failed creation does not return
        // a bogus ID.
        ApiErrorCheck.checkApiCallSuccess(response.code())
        // The created profile is identified by the last segment of the Location header
        response.headers()["Location"].orEmpty().split("/").last()
    }
}
