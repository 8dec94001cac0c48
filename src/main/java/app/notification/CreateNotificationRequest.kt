/*
 * Request data for a drink notification at a date-time, with an optional task ID.
 */
package app.notification

import java.time.LocalDateTime

data class CreateNotificationRequest(

    val dateTimeScheduled: LocalDateTime,
    val drinkName: String,
    val taskScheduledId: String?,

)
