/*
 * Reads the session member id and emits navigation to the secondary-user edit-profile screen. A
 * null or non-String id throws IllegalStateException instead.
 */
package app.accountsettings


class AccountUserIdLoader(private val viewModel: AccountSettingsViewModel) {
    suspend fun load() {
        val accountAddressResult = viewModel.sessionManager.getMemberId()
        val userIdFormatted = accountAddressResult as? String ?: throw IllegalStateException("Expected non-null value")
        viewModel.emitEvent(NavigateToSecondaryUserEditProfile(userIdFormatted))
    }
}
