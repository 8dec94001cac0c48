/*
 * Casts target to the reminder repository and forwards the deletion parameters to its delete call.
 */
package app.brew3

import animation.values.DeviceTasks
import app.reminder2.ScheduledDrinkReminderRepository
import notification.DeleteNotificationParams

suspend fun DeviceTasks.updateRecipe(data: DeleteNotificationParams) {
    (target as ScheduledDrinkReminderRepository).delete(data)
}
