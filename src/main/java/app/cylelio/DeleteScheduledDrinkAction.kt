/*
 * Deletes one scheduled drink and its notification. It then looks up the drink again by
 * drinkShortId and copies the view model's filterState into the current drink-content UI state.
 */
package app.cylelio

import app.schedule.params.DeleteScheduledDrinkParams
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.philips.cl.daconnect.iot.model.TaskSchedule
import notification.DeleteNotificationParams

class DeleteScheduledDrinkAction(
    private val viewModel: CyleLioViewModel,
    private val schedule: TaskSchedule,
) {

    suspend fun run() {
        viewModel.notificationScheduler.execute(DeleteScheduledDrinkParams(schedule))
        // The cast throws ClassCastException if the drink for drinkShortId is not an
        // AbstractDrink. Its name is needed for the notification params.
        val drink = viewModel.scopeProvider.getDrink(viewModel.drinkShortId) as AbstractDrink
        viewModel.ralviTec.execute(
            DeleteNotificationParams(drink.name, schedule.id.value),
        )
        viewModel.cancelOutdatedNotifications()
        viewModel.findDrinkByShortId(viewModel.drinkShortId)
        viewModel.applyDrinkNote("drink_schedule_delete_scheduled_drink")
        // Only these three content states carry scheduledDrinks. Any other state is left as it is.
        // The copy is applied through setErrorMessage.
        when (val state = viewModel.uiState.value) {
            is StandardDrinkContent ->
                viewModel.setErrorMessage(state.copy(scheduledDrinks = viewModel.filterState))
            is CustomDrinkContent ->
                viewModel.setErrorMessage(state.copy(scheduledDrinks = viewModel.filterState))
            is BaristaDrinkContent ->
                viewModel.setErrorMessage(state.copy(scheduledDrinks = viewModel.filterState))
            else -> {}
        }
    }
}
