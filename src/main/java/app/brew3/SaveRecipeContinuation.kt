/*
 * Casts target to the reminder repository and forwards the creation parameters to its create call.
 */
package app.brew3

import app.brew2.DeviceCommandHandler
import app.reminder2.ScheduledDrinkReminderRepository
import notification.CreateNotificationParams

suspend fun DeviceCommandHandler.saveRecipe(data: CreateNotificationParams) {
    (target as ScheduledDrinkReminderRepository).create(data)
}
