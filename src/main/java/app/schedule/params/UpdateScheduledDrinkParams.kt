/*
 * Pairs a task schedule with its new local date-time for an update.
 */
package app.schedule.params

import com.philips.cl.daconnect.iot.model.TaskSchedule
import java.time.LocalDateTime

data class UpdateScheduledDrinkParams(
    val taskSchedule: TaskSchedule, val scheduledTime: LocalDateTime
)
