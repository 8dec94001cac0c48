package user

import app.parcel.EditHouseholdMemberProfileParams
import app.profile.HouseholdProfileRepository

/** The user repository's use case that renames a household member (the edit-profile screen's save). */
class UserObserver(val repository: HouseholdProfileRepository) {
    suspend operator fun invoke(params: EditHouseholdMemberProfileParams) = repository.editHouseholdMemberProfile(params)
}
