/*
 * Snapshot of a device's Wi-Fi and cloud registration flags; each flag defaults to false, so only
 * protocolVersion is required.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

@Keep
data class DeviceStatus(
    val isWifiProvisioned: Boolean = false,
    val isWifiConnected: Boolean = false,
    val isCloudRegistered: Boolean = false,
    val isCloudRegistrationInProgress: Boolean = false,
    val protocolVersion: DeviceProtocolVersion,
)
