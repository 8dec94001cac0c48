package app.core

import kotlinx.coroutines.flow.collectLatest
import results.ResultProvider

/**
 * Collects results when the view model provides them, handling only the latest one.
 */
class ResultFlowCollector(private val view: AppView) : suspend () -> Unit {

    override suspend fun invoke() {
        // View models that are not ResultProviders skip result collection entirely.
        val provider = view.viewModel as? ResultProvider
        // A new result cancels processing of the previous one.
        provider?.resultFlow()?.collectLatest(ResultCollector(view))
    }
}
