package app.household.sync

import app.parcel.HouseholdMemberCreationResult
import app.session.AuthSession
import app.session.setCountryCode
import app.session.setSecondaryUserId
import app.params.HouseholdMemberCreationParams
import app.services.DrinkSizeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwitchHouseholdMember(
    private val services: DrinkSizeRepository,
    private val request: HouseholdMemberCreationParams
) {
    /**
     * Creates the member profile, makes it the session's secondary user, adopts its country, then
     * refreshes the session and IoT sign-in.
     */
    suspend operator fun invoke(): HouseholdMemberCreationResult {
        // Create the household member profile
        val result = services.profileRepository.createHouseholdMemberProfile(request)

        val session = services.session as AuthSession
        // The id from creation is used both as the secondary user id and to find the member in the
        // fetched list.
        val newId = result.id

        // Store the new member's id as the secondary user id
        withContext(Dispatchers.IO) { session.setSecondaryUserId(newId) }

        // Switch the country code to the newly added household member's country
        val newCountry = services.fetchUseCase().first { it.id == newId }.country
        withContext(Dispatchers.IO) { session.setCountryCode(newCountry) }

        // Runs after the id and country are set, so the refreshed session carries both.
        session.refreshSession()
        services.iotSession.signIn()

        return result
    }
}
