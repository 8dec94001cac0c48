/*
 * Holds an account settings result and the member name its title uses when a member was removed.
 */
package app.accountsettings2

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult

data class AccountSettingsContent(
  val result: AccountSettingsResult,
  val memberName: String
) {
  override fun toString(): String = "Content(result=" + result + ", memberName=" + memberName + ")"
}
