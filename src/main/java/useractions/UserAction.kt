package useractions

import app.household.sync.RemoveHouseholdMember
import app.profile.HouseholdProfileRepository
import app.session.SessionListener

/**
 * The household member actions of account settings and member details (written
 * `app.compose.input.StateHolder` and `profile.ProfileRepository`): the user repository and the session.
 */
class UserAction(
    val profileRepository: HouseholdProfileRepository,
    val session: SessionListener,
) {
    suspend fun removeHouseholdMember(memberId: String) = RemoveHouseholdMember(this, memberId)()
}
