package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

/**
 * A schedule may lack a name or commands; use getCommand for a non-null command map.
 */
@Keep
data class TaskSchedule(
    @get:JvmName("getId_inNpKpw")
    val id: TaskScheduleId,
    val name: String?,
    val configuration: TaskConfiguration,
    val portName: String,
    val scheduledTime: String,
    val taskCommands: Map<String, Any>?,
) {
    /**
     * Return the task command, but return an empty map if the command is null.
     */
    fun getCommand(): Map<String, Any> = taskCommands ?: emptyMap()
}
