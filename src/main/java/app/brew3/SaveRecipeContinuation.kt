package app.brew3

import app.brew2.DeviceCommandHandler
import notification.CreateNotificationParams

/**
 * Passes the params straight to target.create; returns nothing.
 */
suspend fun DeviceCommandHandler.saveRecipe(data: CreateNotificationParams) {
    target.create(data)
}
