/*
 * Checks the chosen date and time. If valid, it navigates back when isLoaded is false and prompts
 * the next step otherwise. If invalid, it republishes the state after the check has cleared any
 * past values.
 */
package app.renvanex

import kotlinx.coroutines.CoroutineScope

class ScheduleCheckCoroutine(
    private val viewModel: DrinkScheduleViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isSelectedTimeValid()) {
            if (!viewModel.isLoaded) {
                viewModel.emitEvent(NavigateBackEvent())
            } else {
                DrinkScheduleViewModel.promptNextStep(viewModel)
            }
        } else {
            viewModel.publishState()
        }
    }
}
