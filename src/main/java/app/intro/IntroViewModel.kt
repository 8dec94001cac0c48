package app.intro

import app.core.BaseViewModel
import app.io.IoRunner
import app.session.AuthSession
import intro.IntroCancelled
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

    /** The page shown, or null before the first page is published. */
    private val page: IntroState? get() = errorMessageState.value as IntroState?

    fun onNextButtonClick() {
        page?.let { showPage(it, it.currentPage + 1) }
    }

    fun onPreviousButtonClick() {
        page?.let { showPage(it, it.currentPage - 1) }
    }

    /** The pager shows [state]'s page (swiped to, or moved by the buttons): the screen follows it. */
    fun onEvent(state: IntroState) = setErrorMessage(state)

    /** Skipping ends the intro as Done does. */
    fun onSkipButtonClick() = finishIntro()

    fun onDoneButtonClick() = finishIntro()

    /** The user leaves the intro (its back button shows only when the intro was opened with keyCanGoBack). */
    fun onBackButtonClick() = emitEvent(IntroCancelled())

    /** A page outside the intro's pages is not shown; the indicator is first on page 0 and last on the last page. */
    private fun showPage(state: IntroState, page: Int) {
        if (page !in 0 until state.pageCount) return
        val position = when (page) {
            0 -> ProgressPosition.FIRST
            state.pageCount - 1 -> ProgressPosition.LAST
            else -> ProgressPosition.MIDDLE
        }
        setErrorMessage(state.copy(currentPage = page, progressPosition = position))
    }

    /** The preferences work runs, then IntroFinished, as when the guest session fails. */
    private fun finishIntro() {
        launchJob(exceptionHandler) { IntroPreferencesLoader(this@IntroViewModel).load() }
    }
}
