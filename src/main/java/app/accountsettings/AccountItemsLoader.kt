/*
 * Builds the account settings item list and hands it to the view model. On the way it emits the
 * analytics-enabled status and, for primary users, a marketing consent event. The user type picks
 * one of two layouts: a short list for non-primary users around their own household entry, or a
 * full list for primary users that includes every household member. Household size is tracked once
 * either layout is built.
 */
package app.accountsettings

import app.auth3.ButtonStyle
import fetchstatus.FetchingStatusParams
import app.onboarding.HouseholdMembersButton
import app.onboarding.ButtonItem
import app.onboarding.HouseholdUserItem
import app.onboarding.ProfileItem
import app.onboarding.LabelItem
import app.session.AuthSession
import app.accountsettings.AccountSettingsAction as SettingsAction
import analytics.event.HouseholdSizeProperty
import analytics.event.MarketingConsentDisabledEvent
import analytics.event.MarketingConsentEnabledEvent
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountItemsLoader(private val viewModel: AccountSettingsViewModel) {
    suspend fun load() {
        val authSession = viewModel.sessionManager as AuthSession
        val buttonStyle = authSession.getUserType()
        // The same params object is passed both to the analytics check and to the consent fetch in
        // the primary branch.
        val registration = FetchingStatusParams(viewModel::clearScreenState)
        val analyticsEnabled = viewModel.analyticsTracker.isEnabled(registration)
        viewModel.emitEvent(SetAnalyticsEnabledStatus(analyticsEnabled))
        val authenticatedUser = authSession.getUserInfo()
        val primaryUserProfile = viewModel.accountRepository.execute()
        // With an empty household, one placeholder ProfileItem is shown instead: it has an
        // empty-string member and its flag set to true. The household section therefore always has
        // at least one row.
        val secondaryUserProfiles = if (primaryUserProfile.isEmpty()) {
            listOf(ProfileItem(HouseholdMember("", "", ""), true))
        } else {
            primaryUserProfile.map { ProfileItem(it) }
        }

        // Any style other than PRIMARY takes this branch and gets six fixed items.
        val items = if (buttonStyle != ButtonStyle.PRIMARY) {
            // exposes the member's own profile and the edit profile button for secondary users
            val newAccountSecondaryResult = primaryUserProfile
                .find { it.id == authSession.getMemberId() }
                ?.name
                ?: run {
                    // Returning here skips the household-size tracking and never sets the content,
                    // so the screen receives only the invalid-session alert.
                    viewModel.emitEvent(ShowInvalidSessionAlert())
                    return
                }
            listOf(
                HouseholdUserItem(newAccountSecondaryResult, ButtonStyle.SECONDARY),
                ButtonItem(
                    R.drawable.ic_account,
                    R.string.settings_profile_settings_edit_profile,
                    SettingsAction.EDIT_PROFILE_SECONDARY
                ),
                ButtonItem(
                    R.drawable.ic_consent,
                    R.string.settings_account_settings_manage_consent,
                    SettingsAction.MANAGE_CONSENT_SECONDARY
                ),
                ButtonItem(
                    R.drawable.ic_document,
                    R.string.settings_account_settings_acknowledgements,
                    SettingsAction.ACKNOWLEDGEMENTS
                ),
                ButtonItem(
                    R.drawable.ic_delete,
                    R.string.settings_profile_settings_delete_profile,
                    SettingsAction.DELETE_PROFILE_SECONDARY
                ),
                ButtonItem(
                    R.drawable.ic_logout,
                    R.string.settings_account_settings_log_out,
                    SettingsAction.LOG_OUT
                ),
            )
        } else {
            // exposes the primary user profile
            val registrationStatus = withContext(Dispatchers.IO) {
                // The consent lookup runs on the IO dispatcher and only for primary users.
                viewModel.notificationScheduler.getConsents(registration)
            }

            // Each primary load tracks exactly one of the two events, chosen by the fetched
            // consent status.
            viewModel.trackEvent(
                if (registrationStatus.marketingConsentsStatus) {
                    MarketingConsentEnabledEvent()
                } else {
                    MarketingConsentDisabledEvent()
                }
            )

            // This fixed head has five items: header, three buttons and the household label. One
            // ProfileItem per member follows it. For example, two members give 7 items here.
            val primaryObservable = listOf(
                HouseholdUserItem(authenticatedUser.name, ButtonStyle.PRIMARY),
                ButtonItem(
                    R.drawable.ic_account,
                    R.string.settings_account_settings_edit_profile,
                    SettingsAction.EDIT_PROFILE
                ),
                ButtonItem(
                    R.drawable.ic_lock,
                    R.string.settings_account_settings_change_password,
                    SettingsAction.CHANGE_PASSWORD
                ),
                ButtonItem(
                    R.drawable.ic_consent,
                    R.string.settings_account_settings_manage_consent,
                    SettingsAction.MANAGE_CONSENT
                ),
                LabelItem(R.string.settings_account_settings_household_members),
            ) + secondaryUserProfiles

            // Five more items are appended, so two members give 12 items in total and an empty
            // household gives 11, counting the placeholder.
            primaryObservable + listOf(
                HouseholdMembersButton(),
                LabelItem(R.string.settings_account_settings_other),
                ButtonItem(
                    R.drawable.ic_document,
                    R.string.settings_account_settings_acknowledgements,
                    SettingsAction.ACKNOWLEDGEMENTS
                ),
                ButtonItem(
                    R.drawable.ic_delete,
                    R.string.account_delete_account,
                    SettingsAction.DELETE_ACCOUNT
                ),
                ButtonItem(
                    R.drawable.ic_logout,
                    R.string.settings_account_settings_log_out,
                    SettingsAction.LOG_OUT
                )
            )
        }
        // The size comes from the raw repository list, not the displayed rows, so an empty
        // household reports "0" even though a placeholder row is shown.
        viewModel.trackUserProperty(
            HouseholdSizeProperty(
                primaryUserProfile.size.toString()
            )
        )
        // The boolean is true only for PRIMARY users and travels with the items in the same
        // Content.
        viewModel.setErrorMessage(Content(items, buttonStyle == ButtonStyle.PRIMARY))
    }
}
