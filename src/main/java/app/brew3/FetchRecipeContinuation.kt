package app.brew3

import app.core3.ConfigHolder
import app.reminder2.ScheduledDrinkReminderRepository
import notification.CheckIfNotificationExistsParams

/**
 * Forwards to the reminder repository's check and returns its result unchanged.
 */
suspend fun ConfigHolder.fetchRecipe(data: CheckIfNotificationExistsParams) = (target as ScheduledDrinkReminderRepository).check(data)
