package app.accountsettings


/**
 * Clears the session, disables analytics and signals the fragment to navigate to the
 * onboarding screen. Used by the invalid-session alert's sign-in button.
 */
internal suspend fun clearSessionState(viewModel: AccountSettingsViewModel) {
    viewModel.sessionManager.clearSession()
    // Analytics is turned off only after the session is cleared. If clearSession throws, the user
    // is not sent to onboarding.
    viewModel.emitEvent(SetAnalyticsEnabledStatus(false))
    viewModel.emitEvent(NavigateToOnboarding())
}
