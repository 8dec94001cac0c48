/*
 * Combines a device ID with that device's notification config response to produce the public
 * DeviceNotificationConfig, carrying over the enabled flag and the muted events.
 */
package com.philips.cl.daconnect.notification.mappers

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.notification.model.DeviceNotificationConfig
import com.philips.cl.daconnect.notification.responses.DeviceNotificationConfigResponse

class DeviceNotificationConfigMapper : Mappers.DeviceNotificationConfigToDomainModel {
    override fun toDomainModel(response: Pair<DeviceId, DeviceNotificationConfigResponse>): DeviceNotificationConfig {
        val deviceId = response.first
        val config = response.second

        // Muted events are copied into a new list, so the result does not share the response's
        // list.
        return DeviceNotificationConfig(
            isEnabled = config.enabled,
            mutedEvents = config.mutedEvents.toMutableList(),
            id = deviceId
        )
    }
}
