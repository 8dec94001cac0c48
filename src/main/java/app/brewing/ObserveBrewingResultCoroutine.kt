/*
 * Publishes the finished brew's result to the screen and, for a successful brew, counts it and may
 * ask for a review. It first stores the brewing args on the view model, which
 * CreateCustomizedDrinkCoroutine later reads.
 */
package app.brewing

import app.household.sync.brewCountCheck
import app.household.sync.IncrementTimesBrewed
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObserveBrewingResultCoroutine(
    private val viewModel: BrewingResultViewModel,
    private val resultSource: BrewingResultArgs,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // An error already shown stops everything, including storing the args.
        if (viewModel.errorMessageState.value != null) return

        viewModel.args = resultSource.brewingArgs

        viewModel.updateContent(
            BrewingResultContent(
                resultSource.result,
                resultSource.brewingArgs.customTemperature != null && resultSource.brewingArgs.customVolume != null,
            ),
        )

        // Canceled brews are neither counted nor checked.
        if (resultSource.result != BrewingResult.SUCCESS) return
        withContext(Dispatchers.IO) {
            IncrementTimesBrewed(viewModel.brewingProgressTracker).invoke()
        }

        if (withContext(Dispatchers.IO) {
                brewCountCheck(viewModel.brewingCompletionTracker)
            }
        ) {
            // Handled as a request to start the review flow.
            viewModel.emitEvent(SimpleEvent())
        }
    }
}
