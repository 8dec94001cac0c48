/*
 * Maps the cloud-registration and Wi-Fi flags of a DeviceStatus to a single
 * DeviceProvisioningStatus.
 */
package com.philips.cl.daconnect.extensions

import androidx.annotation.Keep
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus
import com.philips.cl.daconnect.device_management.model.DeviceStatus

@Keep
fun DeviceStatus.asProvisioningStatus() = when {
    // This case is checked first, so a registration in progress wins over every combination of the
    // other two flags.
    isCloudRegistrationInProgress -> DeviceProvisioningStatus.CLOUD_PROVISIONING_IN_PROGRESS
    isCloudRegistered and isWifiProvisioned -> DeviceProvisioningStatus.WIFI_AND_CLOUD_PROVISIONED
    !isCloudRegistered and isWifiProvisioned -> DeviceProvisioningStatus.ONLY_WIFI_PROVISIONED
    isCloudRegistered and !isWifiProvisioned -> DeviceProvisioningStatus.ONLY_CLOUD_PROVISIONED
    else -> DeviceProvisioningStatus.UNPROVISIONED
}
