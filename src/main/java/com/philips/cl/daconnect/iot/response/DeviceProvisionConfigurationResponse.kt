/*
 * Describes how a device is provisioned: its default and supported Wi-Fi provisioning types,
 * minimum firmware version, template name and provision type.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the SerializedName values, so the Kotlin names ending in Response can
 * change without changing the wire format; minFirmwareVersion stays an unparsed string.
 */
@Keep
data class DeviceProvisionConfigurationResponse(
    @SerializedName("defaultWifiProvisionType")
    val defaultWifiProvisionTypeResponse: WifiProvisionTypeResponse,
    @SerializedName("minFirmwareVersion")
    val minFirmwareVersion: String,
    @SerializedName("provisionTemplateName")
    val provisionTemplateName: String,
    @SerializedName("provisionType")
    val provisionTypeResponse: ProvisionTypeResponse,
    @SerializedName("supportedWifiProvisionTypeDetails")
    val supportedWifiProvisionTypeDetailsResponse: SupportedWifiProvisionTypeDetailsResponse
)
