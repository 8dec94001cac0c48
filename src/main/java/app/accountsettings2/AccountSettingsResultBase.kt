package app.accountsettings2

import app.core.BaseViewModel
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult

/**
 * The account settings result screen's view model: it holds the shown result as its content.
 */
class AccountSettingsResultBase : BaseViewModel() {

    /**
     * Continuing after a removed household member goes back to account settings; after a logout or
     * a deleted account or profile the session is gone, so the app starts over.
     */
    fun onNavigateUpToHome() {
        val content = errorMessageFlow.value as? AccountSettingsContent ?: return
        emitEvent(
            if (content.result == AccountSettingsResult.MEMBER_PROFILE_REMOVAL_SUCCESSFUL) NoneNavDirections()
            else EmptyNavDirections()
        )
    }
}
