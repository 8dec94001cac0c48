package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import com.philips.cl.daconnect.iot.model.TaskSchedule
import com.philips.cl.daconnect.iot.model.TaskScheduleId
import com.philips.cl.daconnect.iot.response.TaskScheduleResponse

internal class TaskScheduleMapper(
    private val configurationMapper: TaskConfigurationMapper,
) : Mappers.DeviceTaskScheduleMapper {
    override fun toDomainModel(value: TaskScheduleResponse): TaskSchedule {
        return TaskSchedule(
            name = value.friendlyName,
            id = TaskScheduleId(value.id),
            scheduledTime = value.startTime,
            configuration = configurationMapper.toDomainModel(value.taskConfigurationResponse),
            taskCommands = value.taskCommandResponse,
            portName = value.portName ?: "Control",
        )
    }

    override fun toRequestDataMap(value: DeviceTaskSchedule): Map<String, Any?> =
        with(value.taskSchedule) {
            mapOf(
                "friendlyName" to name,
                "startTime" to scheduledTime,
                "configuration" to
                    mapOf(
                        "runWhenOffline" to configuration.runWhenOffline,
                        "standbyTask" to !configuration.requireWakeUp,
                        "enabled" to configuration.enabled,
                    ),
                "taskCommand" to taskCommands,
                "portName" to portName,
            )
        }
}
