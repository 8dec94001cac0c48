package app.brew3

import animation.values.DeviceTasks
import notification.DeleteNotificationParams

/**
 * Passes the params straight to target.delete; returns nothing.
 */
suspend fun DeviceTasks.updateRecipe(data: DeleteNotificationParams) {
    target.delete(data)
}
