package app.accountsettings

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult

/**
 * Deletes the account, disables analytics, then signals success to the fragment for
 * navigation to the result screen.
 */
internal suspend fun deleteAccount(viewModel: AccountSettingsViewModel) {
    // Analytics is turned off and navigation happens only after deleteAccount returns. If it
    // throws, the user stays on this screen with analytics unchanged.
    viewModel.memberRepository.deleteAccount()
    viewModel.emitEvent(SetAnalyticsEnabledStatus(false))
    viewModel.emitEvent(NavigateToAccountSettingsResult(AccountSettingsResult.ACCOUNT_DELETION_SUCCESSFUL))
}
