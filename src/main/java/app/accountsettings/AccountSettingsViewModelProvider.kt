/*
 * Supplies one activity view-model piece chosen by index: 0 gives the default factory, 1 the
 * view-model store, and any other value the default creation extras.
 */
package app.accountsettings

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity

class AccountSettingsViewModelProvider(private val activity: AccountSettingsActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }

}
