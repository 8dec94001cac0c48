/*
 * Sends the request once and, when ApiErrorCheck judges the response unauthorized, renews
 * credentials and retries once with a fresh Bearer token. Renewal runs in order: session refresh,
 * IoT sign-in, then reading the access token from the session listener; each suspend call is
 * bridged with runBlocking, so the OkHttp thread waits. Authorized responses pass through
 * untouched.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import com.taltevio.jde.samba.data.remote.api.shared.ApiErrorCheck
import kotlinx.coroutines.runBlocking
import app.brew4.IotSessionHolder
import okhttp3.Interceptor
import okhttp3.Response
import app.session.SessionListener
import app.config.AuthenticationException

class JdeRefreshTokenInterceptor(
    private val sessionManager: SessionListener,
    private val loginToFusionUseCase: IotSessionHolder,
) : Interceptors.JdeRefreshToken {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The builder starts from the original request, so the retry keeps its URL, method, body
        // and other headers.
        val interceptedRequest = request.newBuilder()
        val newRequestResponse = chain.proceed(request)

        if (!with(ApiErrorCheck) { newRequestResponse.isAuthorized() }) {
            // The session is renewed first; without a refresh token it stays as it is
            try {
                runBlocking { sessionManager.refreshSession() }
            } catch (e: AuthenticationException) {
            }
            // A failed sign-in is ignored; the request is retried with the stored token
            try {
                runBlocking {
                    loginToFusionUseCase.signIn()
                }
            } catch (e: Exception) {
            }
            val newAccessToken = runBlocking { sessionManager.getCredentials().accessToken }
            interceptedRequest
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer " + newAccessToken)

            with(ApiErrorCheck) {
                // OkHttp needs the earlier response closed before proceed is called again on the
                // same chain; otherwise the retry fails with an open-response error.
                newRequestResponse.closeIfBodyNotNull()

                val brandNewResponse = chain.proceed(interceptedRequest.build())

                return brandNewResponse.returnOnlyIfAuthorized()
            }
        }

        return newRequestResponse
    }
}
