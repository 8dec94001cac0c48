package app.core

import handlers.HandlerCollector

/**
 * Collects the view model's navigation events into the view's navigation handler.
 */
class NavigationFlowCollector(private val view: AppView) : suspend () -> Unit {

    override suspend fun invoke() {
        // Navigation events go to navigationHandler, separate from actions.
        view.viewModel?.userPropertyFlow?.collectSafely(HandlerCollector(view.navigationHandler, 5))
    }
}
