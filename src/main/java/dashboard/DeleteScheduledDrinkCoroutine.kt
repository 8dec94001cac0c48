package dashboard

import notification.DeleteNotificationParams
import app.drinks.mapping.createDrinkRecord
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.philips.cl.daconnect.iot.model.TaskSchedule
import app.schedule.params.DeleteScheduledDrinkParams

/**
 * Deletes a scheduled drink, cancels its notification, tracks the deletion when a drink is given
 * and reloads the scheduled drinks shown on the dashboard.
 */
internal suspend fun DashboardViewModel.deleteScheduledDrinkCoroutine(
    schedule: TaskSchedule,
    drinkTitle: String?,
) {
    // The schedule is deleted before its notification is cancelled, and the notification is looked
    // up by schedule name and id, with a null name sent as an empty string.
    scheduleDeleter.deleteScheduledDrink(DeleteScheduledDrinkParams(schedule))
    drinkCatalog.deleteNotification(DeleteNotificationParams(schedule.name.orEmpty(), schedule.id.value))

    // Tracking happens only when a drink title is given; a null title skips the lookup and the
    // event.
    drinkTitle?.let {
        val drink = sessionRepository.fetchInBackgroundWith(it) as AbstractDrink

        trackEvent(
            drink.createDrinkRecord(
                eventName = "drink_schedule_delete_scheduled_drink",
            ),
        )
    }
    val cachedContent = stateFlow.value?.content
    // The reload keeps the rest of the state; when there is no state yet, the state is set to
    // null.
    stateFlow.value?.let { current ->
        setErrorMessage(
            current.copy(
                content = cachedContent?.copy(scheduledDrinks = loadScheduleItems()),
            ),
        )
    } ?: setErrorMessage(null)
}
