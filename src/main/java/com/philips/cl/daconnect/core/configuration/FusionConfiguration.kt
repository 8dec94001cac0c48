/*
 * Holds a region, a tenant and platform endpoints, and exposes a REST base URL and an MQTT control
 * URL derived from them.
 */
package com.philips.cl.daconnect.core.configuration

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.models.Tenant
import okhttp3.HttpUrl

@Keep
data class FusionConfiguration internal constructor(
    val region: String = FallbackConfiguration.REGION_EU_WEST_1,
    private val platformRestApiBaseUrl: String,
    internal val tenant: Tenant,
    private val platformMqttControlUrl: String,
) {

    /**
     * A new URL is built on every read. Host h and tenant t give scheme https, host h and path
     * api/t. host() rejects a value that is not a bare host name, for example one that includes a
     * scheme.
     */
    internal val archPlatformBaseUrl: HttpUrl get() = HttpUrl.Builder().also { builder ->
        builder.scheme("https")
        builder.host(platformRestApiBaseUrl)
        builder.addPathSegment("api")
        builder.addPathSegment(tenant.value)
    }.build()

    internal val awsIotDeviceControlUrl: String get() = platformMqttControlUrl
}
