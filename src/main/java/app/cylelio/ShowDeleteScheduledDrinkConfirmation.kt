/*
 * Action carrying the TaskSchedule whose deletion needs confirming.
 */
package app.cylelio

import com.philips.cl.daconnect.iot.model.TaskSchedule

data class ShowDeleteScheduledDrinkConfirmation(
    val taskSchedule: TaskSchedule
) : CyleLioAction
