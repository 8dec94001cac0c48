/*
 * Parameters for scheduling a notification at a time; the task id may be null.
 */
package notification

import java.time.LocalDateTime

data class CreateNotificationParams(
    val dateTimeScheduled: LocalDateTime,
    val drinkName: String,
    val taskScheduledId: String?
)
