/*
 * Runs as a job for the schedule view model: if the chosen moment clashes with another scheduled
 * drink it shows an error, otherwise it validates and saves the schedule.
 */
package app.renvanex

import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.CoroutineScope

class CheckAlreadyScheduledCoroutine(
    private val viewModel: DrinkScheduleViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (DrinkScheduleViewModel.hasConflictingTask(viewModel)) {
            viewModel.emitEvent(ShowErrorMessage(R.string.error_scheduling_drink_already_scheduled))
        } else {
            DrinkScheduleViewModel.validateAndSchedule(viewModel)
        }
    }
}
