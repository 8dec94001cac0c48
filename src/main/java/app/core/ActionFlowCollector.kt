package app.core

import handlers.HandlerCollector

/**
 * Collects the view model's actions into the view's action handler.
 */
class ActionFlowCollector(private val view: AppView) : suspend () -> Unit {

    override suspend fun invoke() {
        // Actions go to the fragment's actionHandler.
        view.viewModel?.analyticsFlow?.collectSafely(HandlerCollector(view.actionHandler, 4))
    }
}
