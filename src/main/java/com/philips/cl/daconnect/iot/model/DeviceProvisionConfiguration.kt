/*
 * Groups five provisioning settings; the minimum firmware version alone is a raw String, unchecked
 * here.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class DeviceProvisionConfiguration(
    val defaultWifiProvisionType: WifiProvisionType,
    val provisionTemplateName: ProvisionTemplateName,
    val provisionType: ProvisionType,
    val minimumRequiredFirmwareVersion: String,
    val supportedProvisionType: SupportedProvisionType
)
