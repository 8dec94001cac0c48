/*
 * Implements SalesforceSource by passing each of its six methods straight to the matching
 * SalesforceApiService call. Every call is wrapped in retrofitToApiSourceError, which is inherited
 * from BaseApiSource. The only state kept is the injected service, and the class imposes no order
 * on the calls.
 */
package com.taltevio.jde.samba.data.remote.api.salesforce

import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.EditHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.ConsentsStatusResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.CreateHouseholdMemberProfileResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.HouseholdMembersListResponse
import com.taltevio.jde.samba.data.remote.api.shared.BaseApiSource
import java.io.IOException

class SalesforceApiSource(
    private val apiService: SalesforceApiService
) : BaseApiSource(), SalesforceSource {

    override suspend fun fetchConsentsStatus(): ConsentsStatusResponse = retrofitToApiSourceError {
        apiService.fetchConsentsStatus()
    }

    override suspend fun fetchHouseholdMembers(): HouseholdMembersListResponse = retrofitToApiSourceError {
        apiService.fetchHouseholdMembers()
    }

    @Throws(IOException::class)
    override suspend fun createHouseholdMemberProfile(
        request: CreateHouseholdMemberProfileRequest
    ): CreateHouseholdMemberProfileResponse =
        retrofitToApiSourceError {
            apiService.createHouseholdMemberProfile(request)
        }

    /**
     * The declared Unit type means any value the service call returns is discarded.
     */
    override suspend fun editHouseholdMemberProfile(request: EditHouseholdMemberProfileRequest): Unit =
        retrofitToApiSourceError {
            // The member ID is passed on its own as well as inside the full request, so it must
            // already be set on the request.
            apiService.editHouseholdMemberProfile(request.memberId, request)
        }

    /**
     * Unlike editing, removal needs only the ID, with no request body.
     */
    override suspend fun removeHouseholdMemberProfile(memberId: String): Unit = retrofitToApiSourceError {
        apiService.removeHouseholdMemberProfile(memberId)
    }

    /**
     * The value returned by the service is dropped here as well, leaving only completion or an
     * exception for the caller.
     */
    override suspend fun deleteAccount(): Unit = retrofitToApiSourceError {
        apiService.deleteAccount()
    }
}
