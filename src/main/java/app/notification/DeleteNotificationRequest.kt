/*
 * Identifies a notification to delete by drink name and an optional task ID.
 */
package app.notification

data class DeleteNotificationRequest(

    val drinkName: String,
    val taskScheduledId: String?
)
