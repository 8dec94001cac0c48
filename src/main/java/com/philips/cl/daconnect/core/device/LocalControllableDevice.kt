package com.philips.cl.daconnect.core.device

import androidx.annotation.Keep

/** A device that can be reached locally, addressed by [localControlInfo]. */
@Keep
interface LocalControllableDevice {
    val localControlInfo: LocalControlInfo
}
