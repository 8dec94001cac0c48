/*
 * Declares the public entry point of the SDK: configuration calls, authentication hooks, and
 * accessors for the service, device, authentication, remote-control and notification clients. The
 * companion's invoke operator lets callers write IoTConnect(context), which returns a DaIotConnect
 * with a default HttpConfiguration. The companion also holds the library version and the retry
 * count and fixed one-second delay used for loading dynamic configuration.
 */
package com.philips.cl.daconnect

import android.content.Context

import androidx.annotation.Keep

import androidx.annotation.Keep as SerializerMarker

import com.philips.cl.daconnect.authentication.ClientAuthenticationFailureHandler
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.DaIoTAuthenticationService
import com.philips.cl.daconnect.core.configuration.Configuration
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.philips.cl.daconnect.core.configuration.HttpConfiguration
import com.philips.cl.daconnect.core.models.CountryCode
import com.philips.cl.daconnect.device_control.remote.DaIoTRemoteControlClient
import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.Version
import com.philips.cl.daconnect.extensions.model.ConstantDelay
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.notification.DaIoTNotificationClient

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Keep
interface IoTConnect {

    fun configure(serviceDiscoveryURI: String, country: CountryCode, brand: String, fallbackConfiguration: FallbackConfiguration)

    /**
     * SerializerMarker is only an import alias of Keep, so this overload is kept from shrinking in
     * the same way as the interface.
     */
    @SerializerMarker
    fun configureAsync(discoveryUrl: String, countryCode: String, tenant: String): Completable

    /**
     * Unlike the three-argument overload, which only signals completion, this one emits a
     * Configuration.
     */
    fun configureAsync(discoveryUrl: String, countryCode: String, tenant: String, fallBackConfiguration: FallbackConfiguration): Single<Configuration>

    fun setAuthenticationProvider(clientAuthenticationProvider: ClientAuthenticationProvider)

    fun setAuthenticationFailureHandler(clientAuthenticationFailureHandler: ClientAuthenticationFailureHandler)

    val serviceClient: DaIoTServiceClient

    val deviceClient: DaIoTDeviceClient

    val authenticationService: DaIoTAuthenticationService

    val remoteClient: DaIoTRemoteControlClient

    val notificationClient: DaIoTNotificationClient

    @Keep
    companion object {
        operator fun invoke(context: Context, httpConfiguration: HttpConfiguration = HttpConfiguration()): IoTConnect = DaIotConnect(context, httpConfiguration)

        /**
         * Because this is a const, its value is copied into calling code at compile time.
         */
        const val DYNAMIC_CONFIG_RETRY_COUNT = 2
        internal val DYNAMIC_CONFIG_RETRY_DELAY = ConstantDelay(1.toDuration(DurationUnit.SECONDS))

        /**
         * The literal is parsed once, when the companion object is first initialised.
         */
        val VERSION: Version = Version.parse("2.1.2")
    }
}
