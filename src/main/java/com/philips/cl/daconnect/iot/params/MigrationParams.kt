/*
 * Names an application, the devices to migrate and an optional home id. An empty device list
 * throws, while a null home id is allowed.
 */
package com.philips.cl.daconnect.iot.params

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.iot.model.Application
import com.philips.cl.daconnect.iot.model.HomeId

@Keep
public data class MigrationParams(
    public val application: Application,
    public val deviceIds: List<DeviceId>,
    public val homeId: HomeId? = null
) {
    init {
        require(deviceIds.isNotEmpty()) { "deviceIds must not be empty" }
    }
}
