/*
 * Local event that carries the id of a device that was deleted.
 */
package com.philips.cl.daconnect.core.broadcast

import com.philips.cl.daconnect.core.device.DeviceId

internal data class DeviceDeletedEvent(val deviceId: DeviceId) : LocalEvent()
