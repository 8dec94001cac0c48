package app.brew3

import config.ConfigHolder
import notification.CheckNotificationExistsParams

/**
 * Forwards to viewBinding.check and returns its result unchanged.
 */
suspend fun ConfigHolder.fetchRecipe(data: CheckNotificationExistsParams) = viewBinding.check(data)
