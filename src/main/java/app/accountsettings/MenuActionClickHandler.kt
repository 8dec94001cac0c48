package app.accountsettings

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment

/** Runs the clicked account settings menu action on the view model's scope. */
internal class MenuActionClickHandler(private val fragment: AccountSettingsFragment) : (AccountSettingsAction) -> Unit {
    override fun invoke(action: AccountSettingsAction) {
        val viewModel = fragment.viewModel
        // launchJob runs runMenuAction off the click callback because it suspends. Its failures go
        // to the view model's exceptionHandler.
        viewModel.launchJob(viewModel.exceptionHandler) {
            runMenuAction(action, viewModel)
        }
    }
}
