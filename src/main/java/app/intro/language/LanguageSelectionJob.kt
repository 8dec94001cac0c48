/*
 * Runs the language-confirmation step: it clears settings, ensures login, signs in
 * `iotSessionHolder`, records the language property and sends navigation to welcome or dashboard.
 * An `AuthenticationException` instead launches a job that navigates to landing.
 */
package app.intro.language

import analytics.event.UserLanguageProperty
import app.config.AuthenticationException
import app.session.AuthSession as SessionManagerImpl

internal class LanguageSelectionJob(
    private val viewModel: LanguageViewModel,
    private val languageTag: String,
) {

    suspend fun run() {
        viewModel.clearScreenState()
        try {
            // If `sessionManager` is not an `AuthSession`, this cast throws `ClassCastException`,
            // which the catch below does not handle.
            val sessionManager = viewModel.sessionManager as SessionManagerImpl
            sessionManager.clearSettings()
            sessionManager.ensureLoggedIn()
            viewModel.iotSessionHolder.signIn()
            viewModel.trackUserProperty(UserLanguageProperty(languageTag))
            viewModel.sendEvent(
                NavigateToWelcomeOrDashboard(viewModel.buildLocale(), viewModel.languageChanged)
            )
        } catch (e: AuthenticationException) {
            // The session could not be refreshed, so authentication has to start over
            viewModel.launchJob(
                exceptionHandler = viewModel.exceptionHandler,
            ) {
                viewModel.emitEvent(NavigateToLanding(viewModel.buildLocale()))
            }
        } finally {
            // This runs on success, on an authentication failure and on any other exception, so
            // the screen state is always reset.
            viewModel.resetScreenState()
        }
    }

}
