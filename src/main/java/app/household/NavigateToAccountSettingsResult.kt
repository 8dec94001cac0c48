package app.household

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult

/** Open the account settings result screen for a household member. */
data class NavigateToAccountSettingsResult(
    val result: AccountSettingsResult,
    val memberName: String,
) : HouseholdMemberEvent
