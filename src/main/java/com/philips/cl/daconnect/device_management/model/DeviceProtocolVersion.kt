/*
 * Lists the two device protocol versions, VERSION_1 and VERSION_2.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

/**
 * Device protocol version.
 */
@Keep
enum class DeviceProtocolVersion {
    VERSION_1,
    VERSION_2,
}
