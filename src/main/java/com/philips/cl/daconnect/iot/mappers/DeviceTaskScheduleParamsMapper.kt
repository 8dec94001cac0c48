/*
 * Converts task schedule parameters into a plain string-keyed map for a network request body,
 * nesting the task configuration flags under a configuration key.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams

class DeviceTaskScheduleParamsMapper : Mappers.DeviceTaskScheduleParamsToRequest {

    private fun DeviceTaskScheduleParams.buildRequestMap() = kotlin.collections.mapOf(
        "friendlyName" to name,
        "startTime" to scheduledTime,
        "configuration" to kotlin.collections.mapOf(
            "runWhenOffline" to configuration.runWhenOffline,
            "standbyTask" to !configuration.requireWakeUp,
            "enabled" to configuration.enabled
        ),
        "taskCommand" to command,
        "portName" to portName
    )

    override fun toRequestDataMap(model: DeviceTaskScheduleParams): kotlin.collections.Map<String, Any?> = with(model) {
        buildRequestMap()
    }
}
