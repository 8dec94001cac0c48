/*
 * Sends the edit parameters given at construction to editHouseholdMemberProfile and returns
 * nothing.
 */
package app.household.sync

import app.parcel.EditHouseholdMemberProfileParams

class ReloadProfileData(
    private val useCase: RefreshUseCase,
    private val request: EditHouseholdMemberProfileParams
) {
    suspend operator fun invoke() {
        useCase.repository.editHouseholdMemberProfile(request)
    }
}
