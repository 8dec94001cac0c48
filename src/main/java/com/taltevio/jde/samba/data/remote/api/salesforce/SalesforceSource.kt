/*
 * Declares suspending operations for reading the consent status and household members, creating,
 * editing and removing household member profiles, and deleting the account.
 */
package com.taltevio.jde.samba.data.remote.api.salesforce

import com.taltevio.jde.samba.data.remote.api.models.requests.CreateHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.EditHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.responses.ConsentsStatusResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.CreateHouseholdMemberProfileResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.HouseholdMembersListResponse
import java.io.IOException

interface SalesforceSource {

    suspend fun fetchConsentsStatus(): ConsentsStatusResponse

    suspend fun fetchHouseholdMembers(): HouseholdMembersListResponse

    /**
     * Only this method declares IOException for Java callers. Kotlin callers are never forced to
     * catch it, for this method or the others.
     */
    @Throws(IOException::class)
    suspend fun createHouseholdMemberProfile(
        request: CreateHouseholdMemberProfileRequest
    ): CreateHouseholdMemberProfileResponse

    /**
     * The shown implementation reads the target member's ID from the request itself.
     */
    suspend fun editHouseholdMemberProfile(request: EditHouseholdMemberProfileRequest)

    suspend fun removeHouseholdMemberProfile(memberId: String)

    suspend fun deleteAccount()
}
