/*
 * Clears the stored session, reports an empty user id with analytics disabled, then navigates to
 * country and language selection.
 */
package app.launcher

class LauncherSessionReset(
    private val viewModel: StartupViewModel,
) {
    suspend fun reset() {
        viewModel.sessionManager.clearSession()
        viewModel.emitEvent(LauncherEvent.SetUserIdAndAnalyticsStatus("", false))
        viewModel.emitEvent(LauncherEvent.NavigateToCountryAndLanguageSelection)
    }
}
