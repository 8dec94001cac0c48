package com.philips.cl.daconnect

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import app.devicemanagement.DeviceConnectionSubscriber
import app.scanning.BleDeviceScanner
import ble.onboarding.DeviceBleClientImpl
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.espressif.provisioning.ESPProvisionManager
import com.google.gson.Gson
import com.philips.cl.daconnect.authentication.ClientAuthenticationFailureHandler
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.DaAuthenticationService
import com.philips.cl.daconnect.authentication.DaIoTAuthenticationService
import com.philips.cl.daconnect.authentication.DaIoTCredentialsProvider
import com.philips.cl.daconnect.core.broadcast.EventManager
import com.philips.cl.daconnect.core.broadcast.FusionConfigurationChangeEvent
import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.broadcast.LocalEventManager
import com.philips.cl.daconnect.core.configuration.Configuration
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.configuration.HttpConfiguration
import com.philips.cl.daconnect.core.configuration.IoTConfiguration
import com.philips.cl.daconnect.core.credentials_provider.MqttConnectionInfoProvider
import com.philips.cl.daconnect.core.credentials_provider.UserIdProvider
import com.philips.cl.daconnect.core.http.interceptors.ClientAuthenticationInterceptor
import com.philips.cl.daconnect.core.http.interceptors.DefaultRequestInterceptor
import com.philips.cl.daconnect.core.models.CountryCode
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.core.storage.MqttSignatureStorage
import com.philips.cl.daconnect.core.storage.UserIdStorage
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClient
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_control.remote.DaIoTRemoteControlClient
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.softap.DeviceSoftApClientImpl
import com.philips.cl.daconnect.device_management.softap.SoftApDeviceScanner
import com.philips.cl.daconnect.extensions.retry
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.iot.mappers.IoTMappers
import com.philips.cl.daconnect.notification.DaIoTNotificationClient
import com.philips.cl.daconnect.notification.DaNotificationClient
import com.philips.cl.daconnect.notification.mappers.DeviceNotificationConfigMapper
import discovery.DiscoveryConfigurationLoader
import fallback.FallbackConfigurationConsumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.toJavaDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The main class for interacting with Connected Device API.
 *
 * @property context the context
 * @property httpConfiguration http configuration for timeout intervals and Chucker
 *
 * @see HttpConfiguration Contains HTTP configuration for timeout intervals.
 * @see IoTConnect Interface declaring these services.
 */
@Keep
class DaIotConnect(private val context: Context, val httpConfiguration: HttpConfiguration = HttpConfiguration()) :
    IoTConnect {

    /** Local broadcast manager */
    private val localEventManager: EventManager<LocalEvent> by lazy { createLocalEventManager() }

    /** Gson instance. */
    val gson = Gson()

    /** Reference to store authentication failure handler. */
    private val authenticationFailureHandlerRef = AtomicReference<ClientAuthenticationFailureHandler?>()

    /** Reference to store authentication provider. */
    private val authenticationProviderRef = AtomicReference<ClientAuthenticationProvider>()

    /** Reference to store active configuration. */
    internal val fusionConfigurationRef = AtomicReference<FusionConfiguration>()

    /** Uid storage instance. */
    private val userIdStorage = UserIdStorage(context)

    /** Signature storage instance */
    private val mqttSignatureStorage = MqttSignatureStorage()

    /** Authentication interceptor. */
    private val authenticationInterceptor =
        ClientAuthenticationInterceptor(userIdStorage, fusionConfigurationRef, gson,
            authenticationProviderRef, authenticationFailureHandlerRef,
            mqttSignatureStorage
        )

    /** HTTP client instance. */
    private val httpClient: OkHttpClient by lazy { httpClientOf(this) }

    /**
     * Authentication service instance.
     *
     * @see DaIoTAuthenticationService
     */
    override val authenticationService: DaIoTAuthenticationService by lazy { authenticationServiceOf(this) }

    /** Credentials provider instance. */
    private val credentialsProvider = authenticationService as DaIoTCredentialsProvider

    /** MQTT client instance. */
    private val mqttClient: DaMqttClient by lazy { mqttClientOf(this) }

    /**
     * Remote control client instance.
     *
     * @see DaIoTRemoteControlClient
     */
    override val remoteClient: DaIoTRemoteControlClient by lazy { remoteClientOf(this) }

    /**
     * Device client instance that encapsulates the functionality
     * provided by the local and cloud API instances.
     *
     * @see DaIoTDeviceClient
     */
    override val deviceClient: DaIoTDeviceClient by lazy { deviceClientOf(this) }

    /** IoT Service Client Mappers instance */
    private val ioTServiceClientMappersImpl = IoTMappers()

    /**
     * Service client instance for Connected Device API.
     *
     * @see DaIoTServiceClient
     */
    override val serviceClient: DaIoTServiceClient by lazy { serviceClientOf(this) }

    override val notificationClient: DaIoTNotificationClient by lazy { notificationClientOf(this) }

    /**
     * Method to set fusion configuration (its values can be used internally and publish configuration change event)
     *
     * @param fusionConfiguration - FusionConfiguration
     */
    fun setFusionConfigAndNotify(fusionConfiguration: FusionConfiguration) {
        fusionConfigurationRef.set(fusionConfiguration)
        localEventManager.publishEvent(FusionConfigurationChangeEvent)
    }

    /**
     * Method to set IoTConfiguration (its values can be used internally and publish configuration change event)
     *
     * @param ioTConfiguration - IoTConfiguration
     */
    fun configure(ioTConfiguration: IoTConfiguration) {
        setFusionConfigAndNotify(
            FusionConfiguration(
                ioTConfiguration.region,
                ioTConfiguration.platformRestApiBaseUrl,
                Tenant(ioTConfiguration.tenant),
                ioTConfiguration.platformMqttControlUrl
        ))
    }

    @SuppressLint("CheckResult")
    override fun configure(
        serviceDiscoveryURI: String,
        country: CountryCode,
        brand: String,
        fallbackConfiguration: FallbackConfiguration
    ) {
        configureAsync(serviceDiscoveryURI, country.value, brand, fallbackConfiguration)
            .subscribe(DynamicConfigCallbacks.CONFIG_CONSUMER)
    }

    override fun configureAsync(discoveryUrl: String, countryCode: String, tenant: String): Completable {
        return checkAndCreateUrl(countryCode, discoveryUrl)
            .flatMapCompletable(DiscoveryConfigurationLoader(this, Tenant(tenant)))
    }

    override fun configureAsync(
        discoveryUrl: String,
        countryCode: String,
        tenant: String,
        fallBackConfiguration: FallbackConfiguration
    ): Single<Configuration> {
        return configureAsync(discoveryUrl, countryCode, tenant)
            .doOnError(FallbackConfigurationConsumer(fallBackConfiguration, Tenant(tenant), this))
            .retry(IoTConnect.DYNAMIC_CONFIG_RETRY_DELAY, 2, { isRetryableError(it) })
            .toSingle { defaultConfiguration() }
            .onErrorResumeNext { DynamicConfigCallbacks.FALLBACK_CONSUMER.apply(it) as Single<Configuration> }
    }

    private fun checkAndCreateUrl(
        countryCode: String,
        discoveryUrl: String
    ): Single<HttpUrl> {
        return Single.fromCallable { buildDiscoveryUrl(discoveryUrl, countryCode) }
    }

    /**
     * Sets the Authentication Failure Handler which will be notified of all authentication failures.
     *
     * @see ClientAuthenticationFailureHandler
     *
     * @param clientAuthenticationFailureHandler client authentication failure handler function
     */
    override fun setAuthenticationFailureHandler(
        clientAuthenticationFailureHandler: ClientAuthenticationFailureHandler
    ) {
        AppLogger.log("Setting authentication failure handler")
        authenticationFailureHandlerRef.set(clientAuthenticationFailureHandler)
    }

    /**
     * Sets the Authentication Provider which will be used for all HTTP based requests to create
     * an authenticated request.
     *
     * @see ClientAuthenticationProvider
     */
    override fun setAuthenticationProvider(
        clientAuthenticationProvider: ClientAuthenticationProvider
    ) {
        AppLogger.log("Setting authentication provider")
        authenticationProviderRef.set(clientAuthenticationProvider)
    }

    @Keep
    companion object {

        /** Tag used for logger messages. */
        private const val HTTP_LOG_TAG = "HTTP"

        const val COUNTRY_CODE = "countryCode"

        /**
         * Creates the default configuration for Connected Device API.
         *
         * @see Configuration
         */
        @JvmStatic @JvmName("defaultConfiguration") internal fun defaultConfiguration() = Configuration.DYNAMIC

        /**
         * Helper method for generating instance of [DaAuthenticationService]
         * class from the specified Connect instance.
         *
         * @param connect Connect instance
         */
        @JvmStatic @JvmName("authenticationServiceOf") internal fun authenticationServiceOf(connect: DaIotConnect): DaAuthenticationService {
            val userIdProvider =
                UserIdProvider(connect.userIdStorage, connect.fusionConfigurationRef, connect.gson, connect.httpClient)
            val mqttConnectionInfoProvider = MqttConnectionInfoProvider(connect.mqttSignatureStorage, connect.fusionConfigurationRef, connect.gson, connect.httpClient)

            return DaAuthenticationService(
                mqttConnectionInfoProvider,
                userIdProvider,
                connect.authenticationProviderRef,
                connect.localEventManager,
            )
        }

        /**
         * Helper method for generating instance of [DaRemoteControlClient]
         * class from the specified Connect instance.
         *
         * @param connect Connect instance
         */
        @JvmStatic @JvmName("remoteClientOf") internal fun remoteClientOf(connect: DaIotConnect): DaRemoteControlClient {
            return DaRemoteControlClient(
                connect.gson,
                connect.mqttClient,
                connect.httpClient,
                connect.fusionConfigurationRef,
                connect.localEventManager,
            )
        }

        /**
         * Helper method for generating instance of [DaNotificationClient]
         * class from the specified Connect instance.
         *
         * @param connect Connect instance
         */
        @JvmStatic @JvmName("notificationClientOf") internal fun notificationClientOf(connect: DaIotConnect): DaNotificationClient {
            return DaNotificationClient(
                connect.httpClient,
                connect.gson,
                connect.fusionConfigurationRef,
                DeviceNotificationConfigMapper()
            )
        }

        /**
         * Helper method for generating instance of [DaDeviceClient]
         * class from the specified Connect instance.
         *
         * @param connect Connect instance
         */
        @JvmStatic @JvmName("deviceClientOf") internal fun deviceClientOf(connect: DaIotConnect): DaDeviceClient {
            val applicationContext = connect.context.applicationContext
            val espProvisionManager = ESPProvisionManager.getInstance(applicationContext)
            // The ESP connection events, as the device client forwards them to the BLE and SoftAP clients.
            val connectionEvents = PublishSubject.create<Short>()

            val bleClient = DeviceBleClientImpl(
                BleDeviceScanner(applicationContext),
                espProvisionManager,
                connectionEvents
            )
            val softApClient = DeviceSoftApClientImpl(
                SoftApDeviceScanner(applicationContext),
                espProvisionManager,
                connectionEvents
            )

            return DaDeviceClient(
                connect.fusionConfigurationRef,
                bleClient,
                connectionEvents,
                espProvisionManager,
                softApClient,
                connect.serviceClient
            ).also {
                DeviceConnectionSubscriber(
                    EventBus.getDefault(),
                    it
                )
            }
        }

        /**
         * Helper method for generating instance of [IoTServiceClient]
         * class from the specified Connect instance.
         *
         * @param connect Connect instance
         */
        @JvmStatic @JvmName("serviceClientOf") internal fun serviceClientOf(connect: DaIotConnect): IoTServiceClient {
            return IoTServiceClient(
                connect.fusionConfigurationRef,
                connect.httpClient,
                connect.gson,
                connect.ioTServiceClientMappersImpl,
                connect.localEventManager
            )
        }

        /**
         * Helper method for generating instance of [DaMqttClient] class from
         * the specified Connect instance.
         *
         * @param connect Connect instance
         */
        @JvmStatic @JvmName("mqttClientOf") internal fun mqttClientOf(connect: DaIotConnect): DaMqttClientImpl {
            return DaMqttClientImpl(
                connect.fusionConfigurationRef,
                connect.credentialsProvider,
                connect.gson,
                connect.localEventManager
            )
        }

        /**
         * Helper method for generating [OkHttpClient] instance from the
         * supplied Connect instance for HTTP adapters of all clients.
         *
         * @param connect Connect instance
         */
        @JvmStatic @JvmName("httpClientOf") internal fun httpClientOf(connect: DaIotConnect): OkHttpClient = OkHttpClient().newBuilder().apply {
            addInterceptor(HttpLoggingInterceptor { message -> logHttpMessage(message) }.apply {
                level = if (connect.httpConfiguration.loggingEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            addInterceptor(DefaultRequestInterceptor(connect.context))
            addInterceptor(connect.authenticationInterceptor)
            callTimeout(connect.httpConfiguration.callTimeout.toJavaDuration())
            connectTimeout(connect.httpConfiguration.connectTimeout.toJavaDuration())

            if (connect.httpConfiguration.enableChucker) {
                addInterceptor(
                    ChuckerInterceptor(
                        connect.context
                    )
                )
            }
        }.build()

        /**
         * Helper method for generating URL instance from the
         * supplied configuration (i.e., URL and query parameters).
         *
         * @param discoveryUrl discovery URL
         * @param countryCode country code query parameter
         */
        private fun buildDiscoveryUrl(
            discoveryUrl: String,
            countryCode: String
        ): HttpUrl = discoveryUrl.toHttpUrl().newBuilder().apply {
            addQueryParameter(
                COUNTRY_CODE, countryCode
            )
        }.build()

        /**
         * Helper method to create [LocalEventManager].
         * Its setup runs on the main thread.
         */
        private fun createLocalEventManager(): LocalEventManager {
            val localEventManagerInstance = LocalEventManager()
            runBlocking(Dispatchers.Main.immediate) {
                localEventManagerInstance.setupEventManager()
            }
            return localEventManagerInstance
        }

        /**
         * Logs an HTTP message under the HTTP tag.
         */
        private fun logHttpMessage(httpMessage: String) {
            AppLogger.setTag(HTTP_LOG_TAG)
            AppLogger.log(httpMessage)
        }

        /** Every error of the dynamic configuration is retried. */
        private fun isRetryableError(nonFatalError: Throwable) = true
    }
}
