/*
 * Retrofit declarations for household-member and primary-user REST calls, with relative paths
 * resolved against the base URL of whichever Retrofit instance creates this service. Every
 * function is suspend, so Retrofit returns the parsed body on success and throws HttpException on
 * a non-2xx response.
 */
package com.taltevio.jde.samba.data.remote.api

import com.taltevio.jde.samba.data.remote.api.models.requests.CreateHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.EditHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.ConsentsStatusResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.CreateHouseholdMemberProfileResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.HouseholdMembersListResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface SalesforceApiService {

    @GET("services/apexrest/sambaapp/primary-user/info")
    suspend fun fetchConsentsStatus(): ConsentsStatusResponse

    /**
     * This GET path ends with a slash and the POST path below does not, so the two requests go to
     * literally different URLs.
     */
    @GET("services/apexrest/sambaapp/household/members/")
    suspend fun fetchHouseholdMembers(): HouseholdMembersListResponse

    @POST("services/apexrest/sambaapp/household/members")
    suspend fun createHouseholdMemberProfile(
        @Body request: CreateHouseholdMemberProfileRequest
    ): CreateHouseholdMemberProfileResponse

    /**
     * Retrofit substitutes the id argument into {id}, URL-encoding it by default. The Unit return
     * means any response body is discarded.
     */
    @PATCH("services/apexrest/sambaapp/household/members/{id}")
    suspend fun editHouseholdMemberProfile(
        @Path("id") id: String,
        @Body request: EditHouseholdMemberProfileRequest
    )

    /**
     * This has the same {id} substitution as the edit call and no body, and only the HTTP status
     * matters to the caller.
     */
    @DELETE("services/apexrest/sambaapp/household/members/{id}")
    suspend fun removeHouseholdMemberProfile(
        @Path("id") id: String
    )

    /**
     * This request carries no id or body, so the account to delete is not named in the request
     * itself.
     */
    @DELETE("services/apexrest/sambaapp/primary-user/delete")
    suspend fun deleteAccount()
}
