/*
 * Loads the active mode, fetches its recommendations and drinks concurrently, stores both in
 * Content, records the mode label as a user property, then launches a state refresh.
 */
package app.barista

import analytics.event.BaristaModeProperty
import app.drinks.mapping.baristaModeLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadRecommendationsJob(private val viewModel: BaristaModeViewModel) {
    suspend fun CoroutineScope.run() {
        val activeMode = viewModel.modeRepository.load()
        // Both loads start before either is awaited, so they run in parallel within the caller's
        // scope.
        val recommendationsDeferred = async { LoadDetailsJob(viewModel, activeMode).run() }
        val drinksDeferred = async { PrepareModeJob(viewModel, activeMode).run() }

        viewModel.setErrorMessage(
            Content(
                mode = activeMode,
                recommendations = recommendationsDeferred.await(),
                drinks = drinksDeferred.await(),
            ),
        )
        viewModel.trackUserProperty(
            BaristaModeProperty(
                activeMode.baristaModeLabel(),
            ),
        )
        viewModel.launchJob(viewModel.exceptionHandler) {
            RefreshStateJob(viewModel).run()
        }
    }
}
