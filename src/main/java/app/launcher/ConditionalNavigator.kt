/*
 * Chooses between the intro screen and a caller-supplied fallback, based on a profile check.
 */
package app.launcher

import app.household.sync.introVisibilityCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConditionalNavigator(
    private val viewModel: StartupViewModel,
    private val redirect: Boolean,
    private val fallback: () -> Unit,
) {
    suspend fun navigateIfNeeded() =
        if (withContext(Dispatchers.IO) { introVisibilityCheck(viewModel.profileRepository) }) {
            viewModel.emitEvent(LauncherEvent.NavigateToIntro(redirect))
        } else {
            fallback()
        }
}
