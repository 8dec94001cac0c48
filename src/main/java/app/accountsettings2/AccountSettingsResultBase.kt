package app.accountsettings2

import app.core.BaseViewModel

/**
 * Adds nothing to BaseViewModel; it only gives the screen its own view model type.
 */
class AccountSettingsResultBase : BaseViewModel() {
}
