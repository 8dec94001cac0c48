/*
 * Routes fragment UI callbacks to navigation or view-model actions, with kind deciding how the
 * argument is read. Kind 0 and any unrecognised kind treat it as a capsule and open its details;
 * kind 1 treats it as a drink action handled by the fragment's navigator. Schedule, machine-button
 * and revert work is started through launchSafely with the view model's exception handler.
 */
package app.cylelio

import app.drink.DrinkAction
import app.drinks.mapping.createDrinkRecord
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment

private class CyleLioEventHandler(
    private val fragment: CyleLioFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> fragment.navigator.emitEvent(NavigateToCapsuleDetails(capsule = arg as Capsule))
            1 -> {
                val action = arg as DrinkAction
                val viewModel = fragment.navigator
                when (action) {
                    // A begin event is tracked only when a drink is selected, but the selected
                    // effect is emitted either way.
                    DrinkAction.CUSTOMIZE -> {
                        viewModel.selectedDrink?.let { drink ->
                            viewModel.trackEvent(drink.createDrinkRecord(eventName = "drink_customization_begin"))
                        }
                        viewModel.emitDrinkSelectedEffect()
                    }
                    DrinkAction.EDIT -> viewModel.emitDrinkSelectedEffect()
                    DrinkAction.SCHEDULE -> viewModel.launchSafely(viewModel.exceptionHandler, CreateScheduleAction(viewModel))
                    DrinkAction.MACHINE_BUTTON -> viewModel.launchSafely(viewModel.exceptionHandler, ReloadDrinkContinuation(viewModel))
                    DrinkAction.REVERT -> viewModel.launchSafely(viewModel.exceptionHandler, BeginCreateScheduleAction(viewModel))
                    // With a null UI state no confirmation is shown; otherwise it names the
                    // current drink.
                    DrinkAction.REMOVE -> {
                        (viewModel.uiState.value as DrinkScreenState?)?.let { state ->
                            viewModel.emitEvent(ShowDeleteDrinkConfirmation(drinkName = state.drink.getName()))
                        }
                    }
                }
            }
            else -> fragment.navigator.emitEvent(NavigateToCapsuleDetails(capsule = arg as Capsule))
        }
    }
}
