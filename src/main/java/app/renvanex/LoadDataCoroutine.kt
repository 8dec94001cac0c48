/*
 * Runs SetPreparationInstructionsSeen with the schedule repository and true, then lets
 * promptNextStep choose what follows.
 */
package app.renvanex

import kotlinx.coroutines.CoroutineScope

class LoadDataCoroutine(
    private val viewModel: DrinkScheduleViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = viewModel.scheduleRepository
        app.household.sync.SetPreparationInstructionsSeen(s, true)()
        DrinkScheduleViewModel.promptNextStep(viewModel)
    }
}
