/*
 * Maps six download and validation states to the integers 0 through 5, in declaration order.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep

@Keep
enum class OsState(val value: Int) {
    NO_DOWNLOAD(0),
    NCP_DOWNLOAD_IN_PROGRESS(1),
    HOST_DOWNLOAD_IN_PROGRESS(2),
    HOST_DOWNLOAD_PAUSED(3),
    OTA_STATE_NCP_VALIDATING(4),
    OTA_STATE_HOST_VALIDATING(5);

    /**
     * This companion is empty, so extension functions can be called on OsState itself.
     */
    companion object
}
