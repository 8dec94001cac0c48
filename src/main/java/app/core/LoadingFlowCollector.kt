package app.core

/**
 * Renders every loading state emitted by the view model.
 */
class LoadingFlowCollector(private val view: AppView) : suspend () -> Unit {

    override suspend fun invoke() {
        // Uses plain collect, unlike the other flows that use collectSafely.
        view.viewModel?.screenFlow?.collect(EventRenderer(view, 0))
    }
}
