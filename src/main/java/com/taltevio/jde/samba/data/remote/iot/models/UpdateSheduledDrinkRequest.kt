/*
 * Wraps the task schedule that updateScheduledDrink passes to the service client.
 */
package com.taltevio.jde.samba.data.remote.iot.models

import com.philips.cl.daconnect.iot.model.TaskSchedule

data class UpdateSheduledDrinkRequest(
    val taskSchedule: TaskSchedule
)
