/*
 * Gives discoverable items a signal strength, exposed as the Int rssi.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

@Keep
interface Discoverable {
    val rssi: Int
}
