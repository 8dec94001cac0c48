/*
 * Implements the notification client over OkHttp, reading the platform base URL from the shared
 * configuration reference on each call. Register and unregister target
 * user/self/notification/{uniqueDeviceId} with PUT and DELETE. Get, update and reset target
 * user/self/notification/config/device/{deviceId} with GET, PATCH and DELETE. Request bodies are
 * serialized with the injected Gson, extension functions turn calls into Rx types, and the get
 * response is converted to the domain model by the injected mapper. Only register builds its
 * request lazily at subscription; the other methods build it when they are called.
 */
package com.philips.cl.daconnect.notification

import androidx.annotation.Keep
import com.google.gson.Gson
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.notification.responses.DeviceNotificationConfigResponse
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.extensions.getOrThrow
import com.philips.cl.daconnect.extensions.resetCall
import com.philips.cl.daconnect.extensions.toCompletable
import com.philips.cl.daconnect.extensions.toRequestBodyWithJsonMediaType
import com.philips.cl.daconnect.extensions.toSingle
import com.philips.cl.daconnect.extensions.toStringWithDashDelimiter
import com.philips.cl.daconnect.notification.mappers.Mappers
import com.philips.cl.daconnect.notification.model.DeviceNotificationConfig
import com.philips.cl.daconnect.notification.model.RegisterNotificationInfo
import com.philips.cl.daconnect.notification.model.UnregisterNotificationInfo
import com.philips.cl.daconnect.notification.requestparams.UpdateNotificationConfigParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import schedulers.SchedulerProvider
import java.util.concurrent.atomic.AtomicReference

/** Registers devices for notifications and handles their device notification configurations. */
@Keep
internal class DaNotificationClient(
    @JvmField val httpClient: OkHttpClient,
    @JvmField val gson: Gson,
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration>,
    @JvmField val deviceNotificationConfigMapper: Mappers.DeviceNotificationConfigToDomainModel,
) : DaIoTNotificationClient {

    /**
     * Each subscription runs createRegisterRequest again and only then creates the OkHttp Call, so
     * a retry gets a new request built from the configuration current at that moment.
     */
    override fun register(registerNotificationInfo: RegisterNotificationInfo): Completable =
        createRegisterRequest(registerNotificationInfo)
            .flatMapCompletable { request ->
                httpClient.newCall(request).toCompletable(gson)
            }

    // Builds the PUT request lazily so configuration and validation errors are emitted through the Single
    private fun createRegisterRequest(registerNotificationInfo: RegisterNotificationInfo): Single<Request> =
        Single.create { emitter ->
            try {
                // This is read inside the try block, so a throw from the configuration lookup
                // reaches the subscriber as onError instead of escaping register to its caller.
                val fusionConfiguration =
                    fusionConfigurationRef.getOrThrow(DaNoConfigurationException())

                val locale: String = registerNotificationInfo.locale.toStringWithDashDelimiter(true)
                val uniqueDeviceId: String = registerNotificationInfo.uniqueDeviceId.value

                // addPathSegment percent-encodes its argument, so a uniqueDeviceId containing a
                // slash stays one segment rather than adding path levels.
                val url = fusionConfiguration.archPlatformBaseUrl
                    .newBuilder()
                    .addPathSegment("user")
                    .addPathSegment("self")
                    .addPathSegment("notification")
                    .addPathSegment(uniqueDeviceId)
                    .build()

                // The map keys become the JSON field names of the PUT body, and country is
                // uppercased with the request's own locale rather than the default one.
                val bodyParameters: Map<String, String?> = mapOf(
                    "country" to registerNotificationInfo.locale.country.uppercase(registerNotificationInfo.locale)
                        .also {
                            // Locale("en") has an empty country, which gives length 0, so require
                            // throws IllegalArgumentException; the catch below emits it as onError
                            // and no request is sent.
                            require(it.length == 2) { "Capitalized country is not of size 2, was $it" }
                        },
                    "locale" to locale,
                    "pushProvider" to registerNotificationInfo.provider.requestValue,
                    "pushProviderToken" to registerNotificationInfo.pushProviderToken,
                    "timezone" to registerNotificationInfo.timezone.id
                )

                val request: Request = Request.Builder()
                    .url(url)
                    .put(
                        gson.toJson(bodyParameters)
                            .toRequestBodyWithJsonMediaType()
                    )
                    .build()

                emitter.onSuccess(request)
            } catch (e: Exception) {
                // Catching Exception covers the configuration lookup, the country check and body
                // serialization, and turns each failure into an error signal of the Single.
                emitter.onError(e)
            }
        }

    /**
     * Unlike register, this reads configuration and builds the request when the method is called,
     * so a missing configuration throws here rather than through the returned Completable.
     */
    override fun unregister(unregisterNotificationInfo: UnregisterNotificationInfo): Completable {
        val fusionConfiguration = fusionConfigurationRef.getOrThrow(DaNoConfigurationException())

        val uniqueDeviceId: String = unregisterNotificationInfo.uniqueDeviceId.value

        val url = fusionConfiguration.archPlatformBaseUrl
            .newBuilder()
            .addPathSegment("user")
            .addPathSegment("self")
            .addPathSegment("notification")
            .addPathSegment(uniqueDeviceId)
            .build()

        val request: Request = Request.Builder()
            .url(url)
            .delete()
            .build()

        // subscribeOn moves the call onto SchedulerProvider.io, while register and get apply no
        // scheduler in this class.
        return httpClient.newCall(request).toCompletable(gson).subscribeOn(SchedulerProvider.io)
    }

    /**
     * Fetches the configuration for one device and maps it to the domain model, pairing the
     * response with the requested id.
     */
    override fun getDeviceNotificationConfig_lpqZl_U(deviceId: String): Single<DeviceNotificationConfig> {
        val fusionConfiguration = fusionConfigurationRef.getOrThrow(DaNoConfigurationException())

        val url = fusionConfiguration.archPlatformBaseUrl
            .newBuilder()
            .addPathSegment("user")
            .addPathSegment("self")
            .addPathSegment("notification")
            .addPathSegment("config")
            .addPathSegment("device")
            .addPathSegment(deviceId)
            .build()

        val request: Request = Request.Builder()
            .url(url)
            .get()
            .build()

        // The Call goes through resetCall, then toSingle parses its result into a
        // DeviceNotificationConfigResponse before mapping; a failure at any step ends the Single
        // with onError.
        return httpClient.newCall(request)
            .resetCall()
            .flatMap {
                it.toSingle<DeviceNotificationConfigResponse>(gson)
            }
            .map {
                // The mapper takes the id from the method argument, wrapped as a DeviceId, not
                // from the response body.
                deviceNotificationConfigMapper.toDomainModel(Pair(DeviceId(deviceId), it))
            }
    }

    /**
     * Sends the params as a JSON PATCH to the same config URL that get and reset use, with fields
     * serialized by the injected Gson.
     */
    override fun updateDeviceNotificationConfig_mzgIC5A(deviceId: String, updateNotificationConfigParams: UpdateNotificationConfigParams): Completable {
        val fusionConfiguration = fusionConfigurationRef.getOrThrow(DaNoConfigurationException())

        val url = fusionConfiguration.archPlatformBaseUrl
            .newBuilder()
            .addPathSegment("user")
            .addPathSegment("self")
            .addPathSegment("notification")
            .addPathSegment("config")
            .addPathSegment("device")
            .addPathSegment(deviceId)
            .build()

        val request: Request = Request.Builder()
            .url(url)
            .patch(
                gson.toJson(updateNotificationConfigParams).toRequestBodyWithJsonMediaType()
            )
            .build()

        return httpClient.newCall(request).toCompletable(gson).subscribeOn(SchedulerProvider.io)
    }

    /**
     * Resets by sending DELETE to the per-device config URL; as in unregister and update, the
     * configuration lookup throws at call time.
     */
    override fun resetDeviceNotificationConfig_lpqZl_U(deviceId: String): Completable {
        val fusionConfiguration = fusionConfigurationRef.getOrThrow(DaNoConfigurationException())

        val url = fusionConfiguration.archPlatformBaseUrl
            .newBuilder()
            .addPathSegment("user")
            .addPathSegment("self")
            .addPathSegment("notification")
            .addPathSegment("config")
            .addPathSegment("device")
            .addPathSegment(deviceId)
            .build()

        val request: Request = Request.Builder()
            .url(url)
            .delete()
            .build()

        // As with update and unregister, the Completable built by toCompletable reports the
        // success or failure of the HTTP call.
        return httpClient.newCall(request).toCompletable(gson).subscribeOn(SchedulerProvider.io)
    }
}
