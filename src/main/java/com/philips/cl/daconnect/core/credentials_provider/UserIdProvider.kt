/*
 * Returns the user id from storage when one is cached and otherwise fetches it from the platform,
 * then caches it. On a cache miss, fetch asks the client authentication provider for an ID token,
 * builds a POST with createRequest, and runs it through OkHttp inside a Single. It checks the
 * parsed body and stores the resulting UserId before emitting it. invalidate clears storage so
 * that the next fetch goes to the network again. The fusion configuration is read from the shared
 * reference only when the request is built, after the token arrives.
 */
package com.philips.cl.daconnect.core.credentials_provider

import com.google.gson.Gson
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.internal.UserIdResponse
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.error.DaNoTokenProviderException
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.extensions.getOrThrow
import com.philips.cl.daconnect.core.storage.Storage
import com.philips.cl.daconnect.extensions.parse
import com.philips.cl.daconnect.extensions.parseErrorResponse
import com.philips.cl.daconnect.extensions.resetCall
import com.philips.cl.daconnect.extensions.toRequestBodyWithJsonMediaType
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.full.memberProperties
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class UserIdProvider(
    private val storage: Storage<UserId>,
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration>,
    private val gson: Gson,
    private val httpClient: OkHttpClient
) : CredentialsProvider<UserId> {
    /**
     * The order of checks matters. A stored id wins even when no provider is given. A null
     * provider fails with DaNoTokenProviderException before any token or network work is done.
     */
    override fun fetch(clientAuthenticationProvider: ClientAuthenticationProvider?): Single<UserId> {
        val userId = storage.read()
        if (userId != null) {
            return Single.just(userId)
        }

        if (clientAuthenticationProvider == null) {
            return Single.error(DaNoTokenProviderException())
        }

        // Configuration lookup and request building happen inside this flatMap, so a missing
        // configuration surfaces as an error of the returned Single and not as a throw from fetch
        // itself.
        return clientAuthenticationProvider.getIdToken().flatMap { token ->
            httpClient.newCall(
                createRequest(
                    fusionConfigurationRef.getOrThrow(DaNoConfigurationException()),
                    gson,
                    token.value,
                    Request.Builder()
                )
            ).resetCall().flatMap { call ->
                Single.create<Any> { emitter ->
                    emitter.setCancellable { call.cancel() }
                    // Disposing the Single cancels the call through setCancellable. Either
                    // callback may then still run on an OkHttp thread.
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // A failure caused by our own cancel emits nothing, because the
                            // subscriber has already gone. Any other IO failure becomes statusCode
                            // -1 with errorResponseCode 1002, since no HTTP status exists.
                            if (call.isCanceled()) return
                            emitter.onError(
                                PlatformHTTPRequestException(
                                    message = e.message.toString(),
                                    statusCode = -1,
                                    errorResponseCode = 1002,
                                    cause = e
                                )
                            )
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val code = response.code
                            val isSuccessful = response.isSuccessful
                            if (isSuccessful) {
                                try {
                                    // An array body is emitted as is, without the field check that
                                    // an object body gets.
                                    when (val responseBody: Any =
                                        response.parse(gson, UserIdResponse::class.java)) {
                                        is Array<*> -> {
                                            emitter.onSuccess(responseBody)
                                        }
                                        else -> {
                                            // Non-nullable properties left null by deserialization mean incomplete data
                                            val hasMissingFields =
                                                responseBody::class.memberProperties
                                                    .filter { prop ->
                                                        !prop.returnType.isMarkedNullable
                                                    }
                                                    .any { prop ->
                                                        prop.getter.call(
                                                            responseBody
                                                        ) == null
                                                    }

                                            // Gson can fill fields without running Kotlin's null
                                            // checks. So a body such as {} gives a UserIdResponse
                                            // whose non-null userId is still null. That case is
                                            // reported as errorResponseCode 1000 with the real
                                            // HTTP status, for example 200.
                                            if (!hasMissingFields) {
                                                emitter.onSuccess(responseBody)
                                            } else {
                                                emitter.onError(
                                                    PlatformHTTPRequestException(
                                                        message = "Response did not contain all required data",
                                                        statusCode = code,
                                                        errorResponseCode = 1000,
                                                        cause = null
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Parse failures and reflection failures from the check above
                                    // both land here as errorResponseCode 1001, keeping the HTTP
                                    // status of the otherwise successful response.
                                    emitter.onError(
                                        PlatformHTTPRequestException(
                                            message = e.message.toString(),
                                            statusCode = code,
                                            errorResponseCode = 1001,
                                            cause = e
                                        )
                                    )
                                }
                            } else {
                                // Non-2xx responses are turned into an error by
                                // parseErrorResponse, so nothing is stored for them.
                                emitter.onError(parseErrorResponse(response, gson))
                            }
                        }
                    })
                }
            }.map { id ->
                val result = UserId((id as UserIdResponse).userId)
                // Storing here means every later fetch returns this id from storage without a
                // token or request, until invalidate is called.
                storage.store(result)
                result
            }
        }
    }

    /**
     * Clearing storage is the only way shown to force a new network fetch of the id.
     */
    override fun invalidate() {
        storage.clear()
    }

    companion object {
        private const val KEY_ID_TOKEN = "idToken"

        /**
         * Mutates and builds the given builder. The URL is the configured archPlatformBaseUrl plus
         * the path segments user, self, get-id, and the body is the JSON object {"idToken":
         * <idToken>}.
         */
        fun createRequest(
            fusionConfiguration: FusionConfiguration,
            gson: Gson,
            idToken: String,
            requestBuilder: Request.Builder
        ): Request {
            // newBuilder copies the base URL, so the segments are appended to it, after any path
            // it already has, without changing the configured value.
            requestBuilder.url(fusionConfiguration.archPlatformBaseUrl.newBuilder().apply {
                addPathSegment("user")
                addPathSegment("self")
                addPathSegment("get-id")
            }.build()).post(
                gson.toJson(mapOf(KEY_ID_TOKEN to idToken))
                    .toRequestBodyWithJsonMediaType()
            )

            return requestBuilder.build()
        }
    }
}
