/*
 * This is a plain class, not a data class, so instances are compared by identity. The tenant is
 * stored as a raw String.
 */
package com.philips.cl.daconnect.core.configuration

import androidx.annotation.Keep

@Keep
class IoTConfiguration internal constructor(
    val region: String = FallbackConfiguration.REGION_EU_WEST_1,
    internal val platformRestApiBaseUrl: String,
    internal val tenant: String,
    internal val platformMqttControlUrl: String,
)
