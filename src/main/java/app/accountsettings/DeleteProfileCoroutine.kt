package app.accountsettings

import analytics.event.AccountDeleteCompleteEvent
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult

/**
 * Deletes the currently-active (secondary) household member profile, tracks completion,
 * and signals success to the fragment for navigation to the result screen.
 */
internal suspend fun deleteProfile(viewModel: AccountSettingsViewModel) {
    // A missing user id, or one that is not a String, fails here with IllegalStateException before
    // anything is removed or tracked.
    val userId = checkNotNull(viewModel.sessionManager.getMemberId()) {
        "Expected non-null value"
    }
    viewModel.secondaryUserIdStore.removeHouseholdMember(userId)
    // The completion event is tracked before analytics is turned off, so it can still be sent.
    viewModel.trackEvent(AccountDeleteCompleteEvent())
    viewModel.emitEvent(SetAnalyticsEnabledStatus(false))
    viewModel.emitEvent(NavigateToAccountSettingsResult(AccountSettingsResult.PROFILE_DELETION_SUCCESSFUL))
}
