/*
 * Holds a REST base address, an MQTT control address and a region. The region defaults to
 * eu-west-1, and the other configurations reuse this constant.
 */
package com.philips.cl.daconnect.core.configuration

import androidx.annotation.Keep

@Keep
data class FallbackConfiguration internal constructor(
    internal val platformRestApiBaseUrl: String,
    internal val platformMqttControlUrl: String,
    internal val region: String = REGION_EU_WEST_1,
) {
    companion object {
        internal const val REGION_EU_WEST_1 = "eu-west-1"
    }
}
