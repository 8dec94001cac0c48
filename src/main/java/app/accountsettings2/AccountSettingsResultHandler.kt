/*
 * Drives the account settings result screen. Kind 0 receives an AccountSettingsContent, fills the
 * illustration's text and logs one analytics event for the result. Other kinds receive navigation
 * events and start the next activity. Both paths read the fragment's binding, context or activity,
 * so they must run while the fragment is attached and its view exists.
 */
package app.accountsettings2

import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResultFragment
import locale.LocaleManager

// kind 0 renders the result state, any other kind handles navigation events.
class AccountSettingsResultHandler(private val fragment: AccountSettingsResultFragment, private val kind: Int) : Consumer, Callback {
  public override fun invoke(value: Any?) {
    when (this.kind) {
      0 -> {
        val content = value as AccountSettingsContent
        val descriptiveIllustration = this.fragment.binding.descriptiveIllustration
        val result = content.result
        // Only a member removal puts the member's name into the title and leaves the description
        // unset; every other result sets a plain title and a description.
        if (result == AccountSettingsResult.MEMBER_PROFILE_REMOVAL_SUCCESSFUL) {
          descriptiveIllustration.title = this.fragment.getString(result.titleRes, content.memberName)
        } else {
          descriptiveIllustration.title = this.fragment.getString(result.titleRes)
          descriptiveIllustration.description = this.fragment.getString(result.descriptionRes)
        }
        // This when is an expression over the result enum, so it must be exhaustive, and a new
        // AccountSettingsResult value needs its own event name here before the code compiles.
        val event: String = when (result) {
          AccountSettingsResult.ACCOUNT_DELETION_SUCCESSFUL, AccountSettingsResult.PROFILE_DELETION_SUCCESSFUL -> {
            "account_deleted"
          }
          AccountSettingsResult.LOGOUT_SUCCESSFUL -> {
            "logout_success"
          }
          AccountSettingsResult.MEMBER_PROFILE_REMOVAL_SUCCESSFUL -> {
            "household_member_removed_success"
          }
        }
        this.fragment.analyticsManager.logEvent(event)
      }
      else -> {
        val resultEvent = value as AccountSettingsResultEvent
        when (resultEvent) {
          is EmptyNavDirections -> {
            // EmptyNavDirections follows a logout or a deletion, so the locale is reset to the
            // system's before the app restarts at country and language selection.
            LocaleManager.followSystemLocale(this.fragment.requireContext())
            val requireContext = this.fragment.requireContext()
            this.fragment.startActivity(CountryAndLanguageSelectionActivity.createIntent(requireContext, true))
            // Finishing the host activity keeps the result screen off the back stack.
            this.fragment.requireActivity().finish()
          }
          is NoneNavDirections -> {
            val requireContext = this.fragment.requireContext()
            // NoneNavDirections follows a member removal, so the user returns to account settings.
            this.fragment.startActivity(AccountSettingsActivity.createIntent(requireContext))
            this.fragment.requireActivity().finish()
          }
        }
      }
    }
  }
}
