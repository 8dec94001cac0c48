package app.accountsettings

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult

/**
 * Navigates to the result screen after an account settings action completes.
 *
 * @property result Describes the outcome (e.g. LOGOUT_SUCCESSFUL, ACCOUNT_DELETION_SUCCESSFUL).
 */
data class NavigateToAccountSettingsResult(val result: AccountSettingsResult) : AccountSettingsEvent
