/*
 * Removes the household member held in state, logs an analytics event, then sends a navigation
 * event carrying the removal result and the member's name.
 */
package app.household

import analytics.event.HouseholdMemberRemovedEvent
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult
import app.core.BaseViewModel
import useractions.UserAction

class HouseholdViewModel(
    val profileRepository: UserAction,
) : BaseViewModel() {

    suspend fun removeMember() {
        // Does nothing when the state value is null.
        val content = errorMessageState.value as MemberContent? ?: return
        // A throw here skips tracking and navigation.
        profileRepository.removeHouseholdMember(content.member.id)
        trackEvent(HouseholdMemberRemovedEvent())
        sendEvent(
            NavigateToAccountSettingsResult(
                AccountSettingsResult.MEMBER_PROFILE_REMOVAL_SUCCESSFUL,
                content.member.name,
            ),
        )
    }
}
