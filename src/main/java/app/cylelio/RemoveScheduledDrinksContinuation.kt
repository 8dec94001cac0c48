/*
 * Deletes a drink together with its schedules. For each scheduled member it removes the
 * notification and the scheduled task, then deletes the drink from the backend on the IO
 * dispatcher, and finally emits EmptyDrinkIntent.
 */
package app.cylelio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.DeleteNotificationParams
import app.schedule.params.DeleteScheduledDrinkParams

suspend fun CyleLioViewModel.removeScheduledDrinks(state: DrinkScreenState) {
    val drink = state.drink
    // Remove the scheduled drinks first, then delete the drink itself.
    state.members?.forEach { scheduledDrink ->
        deviceTasks.runOnIo(DeleteNotificationParams(drink.name, scheduledDrink.task.id.value))
        notificationScheduler.deleteScheduledDrink(DeleteScheduledDrinkParams(scheduledDrink.task))
    }
    withContext(Dispatchers.IO) {
        drinkDeleter.deleteIndividualDrinkFromBackend(drink.idLink)
    }

    emitEvent(EmptyDrinkIntent())
}
