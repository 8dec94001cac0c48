/*
 * Removes a household member by id. When the current user is secondary, it clears the secondary
 * flag before the removal and the session after it.
 */
package app.household.sync

import app.auth3.ButtonStyle
import useractions.UserAction
import app.session.AuthSession

class RemoveHouseholdMember(
    private val services: UserAction,
    private val memberId: String
) {
    suspend operator fun invoke() {
        val session = services.session as AuthSession
        // Captured once before the removal, so both checks see the user type from before the
        // removal.
        val wasSecondary = session.getUserType() == ButtonStyle.SECONDARY

        // Reset the secondary flag while the session still reports SECONDARY.
        if (wasSecondary) {
            session.eventFlow.tryEmit(false)
        }

        services.profileRepository.memberApi.api.removeHouseholdMemberProfile(memberId)

        if (wasSecondary) {
            session.clearSession()
        }
    }
}
