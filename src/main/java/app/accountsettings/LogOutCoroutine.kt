package app.accountsettings

import analytics.event.LogoutEvent
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult

/**
 * Logs the user out: tracks a [LogoutEvent], disables analytics, clears the session, and
 * signals the fragment to navigate to the logout result screen.
 */
internal suspend fun logOut(viewModel: AccountSettingsViewModel) {
    // The logout event is tracked while analytics is still on. Moving it after
    // SetAnalyticsEnabledStatus(false) would drop it.
    viewModel.trackEvent(LogoutEvent())
    // Analytics is turned off before the session is cleared.
    viewModel.emitEvent(SetAnalyticsEnabledStatus(false))
    viewModel.sessionManager.clearSession()
    viewModel.emitEvent(NavigateToAccountSettingsResult(AccountSettingsResult.LOGOUT_SUCCESSFUL))
}
