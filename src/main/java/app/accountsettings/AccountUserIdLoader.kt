package app.accountsettings

import app.session.AuthSession

class AccountUserIdLoader(private val viewModel: AccountSettingsViewModel) {
    suspend fun load() {
        val accountAddressResult = (viewModel.sessionManager as AuthSession).getActiveProfileId()
        // A missing or non-String profile id throws instead of navigating with no id.
        val userIdFormatted = accountAddressResult as? String ?: throw IllegalStateException("Expected non-null value")
        viewModel.emitEvent(NavigateToSecondaryUserEditProfile(userIdFormatted))
    }
}
