/*
 * Maps each menu action to its effect. Page actions call openWebPage with a URL-encoded address
 * and a page name; openWebPage launches a separate job, so this function returns before the page
 * loads. Consent actions first emit analytics-off, and the remaining actions only emit an event
 * for the fragment's event observer.
 */
package app.accountsettings

import app.session.AuthSession

/**
 * Handles a chosen [AccountSettingsAction]: opens the matching web page, withdraws consent,
 * or emits the event that shows the matching dialog or screen.
 */
internal suspend fun runMenuAction(action: AccountSettingsAction, viewModel: AccountSettingsViewModel) {
    when (action) {
        AccountSettingsAction.EDIT_PROFILE -> {
            // The cast throws unless sessionManager is an AuthSession; cachedSettings on the token
            // store's current value is cleared before the edit page opens.
            val session = (viewModel.sessionManager as AuthSession).userSession
            session.tokenStore.value.cachedSettings = null
            AccountSettingsViewModel.openWebPage(
                viewModel,
                "https%3A%2F%2Fportal.example%2Fs%2Fedit-profile",
                "editProfile",
            )
        }
        AccountSettingsAction.CHANGE_PASSWORD -> {
            AccountSettingsViewModel.openWebPage(
                viewModel,
                "https%3A%2F%2Fportal.example%2Fs%2Fchange-password",
                "changePassword",
            )
        }
        AccountSettingsAction.EDIT_PROFILE_SECONDARY -> {
            // The secondary edit path does not open a page here; it runs AccountUserIdLoader in
            // its own job with the same exception handler.
            viewModel.launchJob(viewModel.exceptionHandler) { AccountUserIdLoader(viewModel).load() }
        }
        AccountSettingsAction.MANAGE_CONSENT -> {
            // Only the primary consent path calls syncConfig, and that call comes before analytics
            // is turned off and before the page opens.
            viewModel.consentRepository.syncConfig()
            viewModel.emitEvent(SetAnalyticsEnabledStatus(false))
            AccountSettingsViewModel.openWebPage(
                viewModel,
                "https%3A%2F%2Fportal.example%2Fs%2Fwithdraw-consent-primary-user",
                "withdrawConsent",
            )
        }
        AccountSettingsAction.MANAGE_CONSENT_SECONDARY -> {
            viewModel.emitEvent(SetAnalyticsEnabledStatus(false))
            AccountSettingsViewModel.openWebPage(
                viewModel,
                "https%3A%2F%2Fportal.example%2Fs%2Fwithdraw-consent-secondary-user",
                "withdrawConsent",
            )
        }
        // These destructive actions only ask for confirmation here; the work itself runs from the
        // dialog action in AccountSettingsObserver.
        AccountSettingsAction.DELETE_PROFILE_SECONDARY -> {
            viewModel.emitEvent(ShowDeleteSecondaryProfileDialog())
        }
        AccountSettingsAction.DELETE_ACCOUNT -> {
            viewModel.emitEvent(ShowDeleteAccountDialog())
        }
        AccountSettingsAction.LOG_OUT -> {
            viewModel.emitEvent(ShowLogOutDialog())
        }
        AccountSettingsAction.ACKNOWLEDGEMENTS -> {
            viewModel.emitEvent(NavigateToAcknowledgements())
        }
    }
}
