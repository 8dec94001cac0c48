package com.philips.cl.daconnect.notification.mappers

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.notification.model.DeviceNotificationConfig
import com.philips.cl.daconnect.notification.responses.DeviceNotificationConfigResponse
import pairs.KeyValue

class DeviceNotificationConfigMapper : Mappers.DeviceNotificationConfigToDomainModel {
    override fun toDomainModel(response: KeyValue): DeviceNotificationConfig {
        // Unchecked casts: a pair whose key is not a DeviceId or whose value is not a
        // DeviceNotificationConfigResponse throws ClassCastException here.
        val deviceId = response.key as DeviceId
        val config = response.value as DeviceNotificationConfigResponse

        // The muted events are copied into a new list, so the domain model does not share the
        // response's list.
        return DeviceNotificationConfig(
            isEnabled = config.enabled,
            mutedEvents = config.mutedEvents.toMutableList(),
            id = deviceId
        )
    }
}
