/*
 * Names each provisioning state: Wi-Fi only, cloud only, both, neither, cloud in progress, or
 * unauthorized.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep as SerializerMarker

/**
 * Enum representing different device provisioning status.
 */
enum class DeviceProvisioningStatus {
    ONLY_CLOUD_PROVISIONED,
    ONLY_WIFI_PROVISIONED,
    WIFI_AND_CLOUD_PROVISIONED,
    UNPROVISIONED,
    CLOUD_PROVISIONING_IN_PROGRESS,
    /**
     * The aliased Keep annotation applies only to UNAUTHORIZED.
     */
    @SerializerMarker
    UNAUTHORIZED
}
