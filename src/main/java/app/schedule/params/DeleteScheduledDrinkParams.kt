/*
 * Carries the task schedule that a scheduled-drink deletion acts on.
 */
package app.schedule.params

import com.philips.cl.daconnect.iot.model.TaskSchedule

data class DeleteScheduledDrinkParams(
    val taskSchedule: TaskSchedule
)
