/*
 * Stores isDone into the view model's isStepOneDone, then calls promptNextStep on that view model
 * only when the stored value is true.
 */
package app.renvanex

import kotlinx.coroutines.CoroutineScope

class ToggleSuspend(private val viewModel: DrinkScheduleViewModel, private val isDone: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run {
        viewModel.isStepOneDone = this.isDone
        if (viewModel.isStepOneDone)
            DrinkScheduleViewModel.promptNextStep(viewModel)
    }
}
