/*
 * Copies the enabled and offline flags from a task configuration response and turns standbyTask
 * into requireWakeUp.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.TaskConfiguration
import com.philips.cl.daconnect.iot.response.TaskConfigurationResponse

internal class TaskConfigurationMapper : Mappers.TaskConfigurationToDomain {
    override fun toDomainModel(value: TaskConfigurationResponse): TaskConfiguration =
        TaskConfiguration(
            enabled = value.enabled,
            runWhenOffline = value.runWhenOffline,
            requireWakeUp = !value.standbyTask,
        )
}
