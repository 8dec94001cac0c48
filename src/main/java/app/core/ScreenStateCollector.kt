package app.core

import handlers.HandlerCollector

/**
 * Collects the view model's screen state into the view's screen state handler.
 */
class ScreenStateCollector(private val view: AppView) : suspend () -> Unit {

    override suspend fun invoke() {
        // A null view model or flow means nothing is collected and the call returns at once.
        view.viewModel?.eventFlow?.collectSafely(HandlerCollector(view.callback, 3))
    }
}
