package app.cylelio

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** CyleLioAction2's kind 1: loads the selected drink's size through LoadDrinkSizeAction. */
class LoadDrinkSizeContinuation(
    private val viewModel: CyleLioViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadDrinkSizeAction(viewModel).run()
}

/** CyleLioAction2's default kind: removes the drink's scheduled drinks, then the drink. */
class RemoveScheduledDrinksContinuation(
    private val state: DrinkScreenState,
    private val viewModel: CyleLioViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeScheduledDrinks(state)
}

/** The drink's machine button action: reloads the drink's size while the machine is there. */
class ReloadDrinkContinuation(
    private val viewModel: CyleLioViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadDrink()
}

/**
 * What the schedule actions run once the machine is there: step 3 opens scheduling for the shown
 * drink, step 4 asks to revert the drink's machine button settings.
 */
class ScheduleCreateStep(
    private val viewModel: CyleLioViewModel,
    private val step: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (step) {
            3 -> viewModel.emitEvent(NavigateToRenvaNex2(viewModel.drinkShortId))
            else -> viewModel.emitEvent(ConfirmRevertButtonSettings(viewModel.selectedDrink?.size ?: return))
        }
    }
}
