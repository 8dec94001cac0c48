package app.intro

import app.core.BaseViewModel
import app.io.IoRunner
import app.session.AuthSession
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.design.ProgressPosition

/**
 * Intro ViewModel
 * Loads the session on creation and then publishes the first intro page.
 */
class IntroViewModel(val sessionManager: AuthSession, val preferences: IoRunner<*>) : BaseViewModel() {
    init {
        // Failures in the init block go to CoroutineErrorHandler instead of crashing. The guest
        // session is loaded before any state is published.
        launchSafely(CoroutineErrorHandler(CoroutineExceptionHandler.Key, this)) {
            sessionManager.loadGuestSession()
            // The first page is published only after loadGuestSession returns, starting at page 0
            // with the progress indicator at its first position.
            setErrorMessage(IntroState(
                currentPage = 0,
                progressPosition = ProgressPosition.FIRST
            ))
        }
    }
}
