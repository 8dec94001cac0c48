/*
 * Wraps one task schedule; as a data class, equality compares that schedule.
 */
package com.taltevio.jde.samba.data.remote.iot.models

import com.philips.cl.daconnect.iot.model.TaskSchedule

data class DeleteSheduledDrinkRequest(
    val taskSchedule: TaskSchedule
)
