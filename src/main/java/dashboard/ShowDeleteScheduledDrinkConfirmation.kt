/*
 * A UI effect carrying the scheduled task to delete; shortId may be null.
 */
package dashboard

import com.philips.cl.daconnect.iot.model.TaskSchedule

data class ShowDeleteScheduledDrinkConfirmation(
    val taskSchedule: TaskSchedule,
    val shortId: String?,
) : UiEffect
