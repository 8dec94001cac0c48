package com.philips.cl.daconnect.notification.mappers

import com.philips.cl.daconnect.core.Mapper
import com.philips.cl.daconnect.notification.model.DeviceNotificationConfig
import com.philips.cl.daconnect.notification.responses.DeviceNotificationConfigResponse
import com.philips.cl.daconnect.core.device.DeviceId

/**
 * Groups the mapper contracts for notification config; each nested interface fixes the input and
 * output types of one conversion.
 */
interface Mappers {
    /**
     * Maps (Device ID to DeviceNotificationConfig Response) paris into a only DeviceNotificationConfig to be presented for the public data model.
     */
    interface DeviceNotificationConfigToDomainModel :
        Mapper.ToDomainModel<Pair<DeviceId, DeviceNotificationConfigResponse>, DeviceNotificationConfig>
}
