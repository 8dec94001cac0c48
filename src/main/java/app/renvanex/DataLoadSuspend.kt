/*
 * Reads the preparation-instructions flag from the view model's scheduleRepository on
 * Dispatchers.IO, then stores the result in isLoaded once back on the caller's context.
 */
package app.renvanex

import app.household.sync.ReadPreparationInstructionsFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLoadSuspend(private val receiver: DrinkScheduleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run {
        this.receiver.isLoaded = withContext(
            Dispatchers.IO
        ) { app.household.sync.ReadPreparationInstructionsFlag(receiver.scheduleRepository)() }
    }
}
