/*
 * A reminder's type, its optional timestamp and how many times it was seen.
 */
package app.reminders

import com.taltevio.jde.samba.domain.reminders.models.ReminderType
import java.time.LocalDateTime

data class Reminder(
    val type: ReminderType,
    val timestamp: LocalDateTime?,
    val timesSeen: Int,
)
