/*
 * Produces MQTT connection info from three inputs: an access token, the configuration held in an
 * atomic reference, and a signature fetched over HTTP. fetch zips the token with the configuration
 * and then reads storage. If the stored pair holds a token equal to the current one, its signature
 * is reused. Otherwise fetch requests a new signature, reads the token again, stores the pair and
 * returns it. invalidate empties storage, and in every branch the tenant and web socket URL come
 * from the configuration read by that call.
 */
package com.philips.cl.daconnect.core.credentials_provider

import com.google.gson.Gson
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.internal.SignatureResponse
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.MqttConnectionInfo
import com.philips.cl.daconnect.authentication.models.MqttSignature
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.DaNoTokenProviderException
import com.philips.cl.daconnect.core.models.WebSocketUrl
import com.philips.cl.daconnect.core.storage.Storage
import com.philips.cl.daconnect.extensions.asSingle
import com.philips.cl.daconnect.extensions.toSingle
import logging.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicReference

/**
 * Storage holds a single access token and signature pair, and the configuration is read from
 * fusionConfigurationRef once per fetch call.
 */
internal class MqttConnectionInfoProvider(
    private val storage: Storage<Pair<AccessToken, MqttSignature>>,
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration>,
    private val gson: Gson,
    private val httpClient: OkHttpClient
) : CredentialsProvider<MqttConnectionInfo> {

    /**
     * Delegates to storage.clear(), and fetch reuses a signature only when storage.read() returns
     * a pair whose token equals the current token.
     */
    override fun invalidate() = storage.clear()

    override fun fetch(tokenProvider: ClientAuthenticationProvider?): Single<MqttConnectionInfo> {
        // A missing token provider fails the call at once with DaNoTokenProviderException, before
        // storage or the network is touched.
        tokenProvider ?: return Single.error(DaNoTokenProviderException())
        // The zip needs both the token and the configuration, so an error from either one fails
        // the fetch before storage is read.
        return tokenProvider.getAccessToken()
            .zipWith(
                fusionConfigurationRef.asSingle(DaNoConfigurationException())
            ) { accessToken, fusionConfig -> Pair(accessToken, fusionConfig) }
            .flatMap { (accessToken, fusionConfiguration) ->
                val readData = storage.read()
                // A null read means nothing is stored, so that case goes straight to the request
                // path below.
                if (readData != null) {
                    // The stored signature is only valid for the token it was requested with
                    if (readData.first == accessToken) {
                        AppLogger.e("Using store signature for this token")
                        // This branch makes no network call and pairs the stored token and
                        // signature with the tenant and URL from the current configuration.
                        Single.just(
                            MqttConnectionInfo(
                                accessToken = readData.first,
                                mqttSignature = readData.second,
                                tenant = fusionConfiguration.tenant,
                                webSocketUrl = WebSocketUrl(fusionConfiguration.awsIotDeviceControlUrl),
                            )
                        )
                    } else {
                        // Appends three segments to the base URL, so a base path ending in /v1
                        // becomes /v1/user/self/signature.
                        val signatureUrl = fusionConfiguration.archPlatformBaseUrl.newBuilder()
                            .addPathSegment("user")
                            .addPathSegment("self")
                            .addPathSegment("signature")
                            .build()
                        // Sends a plain GET and has toSingle parse the reply body into
                        // SignatureResponse with the given gson.
                        httpClient.newCall(Request.Builder().url(signatureUrl).get().build())
                            .toSingle<SignatureResponse>(gson)
                            .flatMap { mqttSignature ->
                                tokenProvider.getAccessToken().map {
                                    // The token is read a second time after the signature arrives,
                                    // and that later token, not the one compared above, is the one
                                    // stored and returned.
                                    Pair(mqttSignature, it)
                                }
                            }
                            .map { (mqttSignature, accessToken) ->
                                AppLogger.e("New signature for token acquired and stored")
                                // The pair is stored before the result is built, so a later fetch
                                // whose token equals this one takes the reuse branch.
                                MqttSignature(mqttSignature.signature)
                                    .also { storage.store(Pair(accessToken, it)) }
                                    .let { signature ->
                                        MqttConnectionInfo(
                                            accessToken = accessToken,
                                            mqttSignature = signature,
                                            tenant = fusionConfiguration.tenant,
                                            webSocketUrl = WebSocketUrl(fusionConfiguration.awsIotDeviceControlUrl),
                                        )
                                    }
                            }
                    }
                } else {
                    // Nothing is stored here, so this branch builds the same signature URL as the
                    // mismatch branch.
                    val signatureUrl = fusionConfiguration.archPlatformBaseUrl.newBuilder()
                        .addPathSegment("user")
                        .addPathSegment("self")
                        .addPathSegment("signature")
                        .build()
                    httpClient.newCall(Request.Builder().url(signatureUrl).get().build())
                        .toSingle<SignatureResponse>(gson)
                        .flatMap { mqttSignature ->
                            tokenProvider.getAccessToken().map {
                                // As above, the signature is paired with a freshly read token
                                // rather than the one zipped at the start.
                                Pair(mqttSignature, it)
                            }
                        }
                        .map { (mqttSignature, accessToken) ->
                            AppLogger.e("New signature for token acquired and stored")
                            // The stored pair and the returned info share the same token, which
                            // keeps the equality check on the next fetch consistent.
                            MqttSignature(mqttSignature.signature)
                                .also { storage.store(Pair(accessToken, it)) }
                                .let { signature ->
                                    MqttConnectionInfo(
                                        accessToken = accessToken,
                                        mqttSignature = signature,
                                        tenant = fusionConfiguration.tenant,
                                        webSocketUrl = WebSocketUrl(fusionConfiguration.awsIotDeviceControlUrl),
                                    )
                                }
                        }
                }
            }
    }

}
