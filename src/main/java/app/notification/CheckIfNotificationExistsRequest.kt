/*
 * Identifies a notification to look up by drink name and scheduled task ID.
 */
package app.notification

data class CheckIfNotificationExistsRequest(
    val drinkName: String,
    val taskScheduledId: String,
)
