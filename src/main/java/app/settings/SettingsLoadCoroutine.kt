package app.settings

import app.auth3.ButtonStyle
import kotlinx.coroutines.CoroutineScope
import settings.SettingsActionItem

/**
 * Shows the reduced settings list to secondary users; everyone else gets
 * the default list, followed by the descaling check.
 */
class SettingsLoadCoroutine(
    private val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userRole = viewModel.sessionManager.getUserType()
        if (userRole == ButtonStyle.SECONDARY) {
            viewModel.setState(SettingsContent(SettingsSections.profileSections as List<SettingsActionItem>))
        } else {
            viewModel.setState(SettingsContent(SettingsSections.accountSections as List<SettingsActionItem>))
            // Runs after the default list is set, so the default list shows until the descaling
            // state is known.
            viewModel.checkDescaling()
        }
    }
}
