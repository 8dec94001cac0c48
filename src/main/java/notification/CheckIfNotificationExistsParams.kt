/*
 * Parameters for checking a notification by drink name and scheduled task id.
 */
package notification

data class CheckIfNotificationExistsParams(
    val drinkName: String,
    val taskScheduledId: String
)
