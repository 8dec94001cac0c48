package app.core

/**
 * Renders every error emitted by the view model.
 */
class ErrorFlowCollector(private val view: AppView) : suspend () -> Unit {

    override suspend fun invoke() {
        // Kind 1 selects error rendering; any kind other than 0 behaves the same.
        view.viewModel?.uiStateFlow?.collectSafely(EventRenderer(view, 1))
    }
}
