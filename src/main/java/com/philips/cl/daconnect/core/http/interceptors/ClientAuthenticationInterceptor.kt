/*
 * OkHttp interceptor that adds an access token to each outgoing request, after making sure a user
 * id has been stored. If no user id is stored yet, it exchanges the provider's ID token for one
 * with a federation request, then signs the original request. Signing sends the request once and,
 * on a 401 when a failure handler is set, refreshes the token and retries once. One mutex
 * serializes both the user id fetch and token refreshes, and any exception is logged and rethrown
 * as DaFederateUserException.
 */
package com.philips.cl.daconnect.core.http.interceptors

import com.google.gson.Gson
import com.philips.cl.daconnect.authentication.ClientAuthenticationFailureHandler
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.internal.UserIdResponse
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.DaFederateUserException
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.credentials_provider.UserIdProvider
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.DaNoTokenProviderException
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.core.storage.MqttSignatureStorage
import com.philips.cl.daconnect.core.storage.UserIdStorage
import com.philips.cl.daconnect.extensions.addAuthorization
import com.philips.cl.daconnect.extensions.getOrThrow
import com.philips.cl.daconnect.extensions.isUserId
import com.philips.cl.daconnect.extensions.parse
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import logging.AppLogger
import java.util.concurrent.atomic.AtomicReference

internal class ClientAuthenticationInterceptor(
    private val userIdStorage: UserIdStorage,
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration>,
    private val gson: Gson,
    private val tokenProviderRef: AtomicReference<ClientAuthenticationProvider>,
    private val authenticationFailureHandlerRef: AtomicReference<ClientAuthenticationFailureHandler?>,
    private val mqttSignatureStorage: MqttSignatureStorage
) : Interceptor {

    /**
     * Shared by the one-time user id fetch and token refresh, so a refresh waits while a user id
     * fetch is running and the reverse.
     */
    private val mutex = Mutex()

    private suspend fun signRequest(
        provider: ClientAuthenticationProvider,
        handler: ClientAuthenticationFailureHandler?,
        request: Request,
        chain: Interceptor.Chain
    ): Response {
        // Kept so that, after a 401, it can be compared with the provider's current token.
        val oldAccessToken = provider.getAccessToken().await()
        val authenticatedRequest = request.newBuilder().addAuthorization(oldAccessToken).build()
        val response = chain.proceed(authenticatedRequest)
        // Only one retry is made, so a second 401 is returned to the caller as it is.
        if (response.code != HTTP_CODE_UNAUTHORIZED || handler == null) {
            return response
        }
        val newAccessToken = mutex.withLock {
            // Only refresh if no other request has already replaced the rejected token
            val currentAccessToken = provider.getAccessToken().await()
            // Equal tokens mean no other request has refreshed yet; if ten requests get 401
            // together, the first refreshes and the other nine reuse its token.
            if (currentAccessToken == oldAccessToken) {
                // Stored MQTT signatures are cleared before a new token is fetched.
                mqttSignatureStorage.clear()
                AccessToken(handler.refreshAccessToken().await())
            } else {
                currentAccessToken
            }
        }
        // Releases the rejected response before the chain is called again for the retry.
        response.body?.close()
        val reauthenticatedRequest = request.newBuilder().addAuthorization(newAccessToken).build()
        return chain.proceed(reauthenticatedRequest)
    }

    /**
     * Blocks the calling OkHttp thread until the suspending token calls and the network calls
     * finish.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val request = chain.request()
        val provider = tokenProviderRef.getOrThrow(DaNoTokenProviderException())
        val handler = authenticationFailureHandlerRef.get()
        try {
            userIdStorage.read()?.let {
                //model already has userId
                return@runBlocking signRequest(provider, handler, request, chain)
            }

            // Requests that isUserId recognizes are signed directly, without first fetching a user
            // id.
            if (request.isUserId()) {
                //requesting userId, no userId inside at this point
                return@runBlocking signRequest(provider, handler, request, chain)
            }

            mutex.withLock {
                // Checked again under the lock, because another request may have stored the user
                // id while this one waited.
                if (userIdStorage.read() == null) {
                    //model does not have userId; getting and storing
                    val idToken = provider.getIdToken().await()
                    val configuration = fusionConfigurationRef.getOrThrow(DaNoConfigurationException())
                    val tokenRequest = UserIdProvider.createRequest(configuration, gson, idToken.value, request.newBuilder())
                    val response = chain.proceed(tokenRequest)
                    try {
                        if (!response.isSuccessful) {
                            throw DaFederateUserException(response.message)
                        }
                        val tokenResponse = response.parse(gson, UserIdResponse::class.java)
                        userIdStorage.store(UserId(tokenResponse.userId))
                    } finally {
                        // Closed whether or not the status was successful or parsing succeeded.
                        response.close()
                    }
                }
            }
            return@runBlocking signRequest(provider, handler, request, chain)
        } catch (e: Exception) {
            AppLogger.log("ClientAuthenticationInterceptor: $e")
            // Errors from anywhere above are wrapped; an exception with a null message yields the
            // text "null".
            throw DaFederateUserException(e.message.toString())
        }
    }

    companion object {
        private const val HTTP_CODE_UNAUTHORIZED = 401
    }
}
