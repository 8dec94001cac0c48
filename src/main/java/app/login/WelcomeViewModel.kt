package app.login

import app.core.BaseViewModel
import app.session.SessionListener
import app.suspend.BrewRecipeRepository
import app.session.ConnectSession

/**
 * Welcome screen model; the login and redirect coroutines run as its extensions.
 */
class WelcomeViewModel(
    val sessionManager: SessionListener,
    val deviceRepository: ConnectSession,
    val machineStatusProvider: BrewRecipeRepository
) : BaseViewModel() {

    /** Loads the screen again (the retry of a failed load). */
    fun reload() = launchSafely { loadLoginState() }
}
