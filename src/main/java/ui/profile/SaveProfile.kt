package ui.profile

import analytics.event.NameModifyEvent
import app.parcel.EditHouseholdMemberProfileParams

/**
 * Saves the current name for the member, then logs the change and asks the screen to close, in
 * that order.
 */
internal suspend fun EditProfileViewModel.saveProfile() {
    val updateHouseholdMemberProfileUseCase =
        this.saveProfileUseCase
    updateHouseholdMemberProfileUseCase(
        EditHouseholdMemberProfileParams(this.memberId, this.currentName)
    )
    trackEvent(NameModifyEvent())
    emitEvent(CloseEditProfileEvent())
}
