/*
 * Retries a request once with a fresh bearer token when its first response is not authorized. When
 * a guest profile id exists, the guest session token is used. Otherwise the current access token
 * is read, an IoT sign-in is attempted, and the stored credentials token is read again; "/sls/"
 * URLs get the post-sign-in credentials token and all other URLs get the token read before
 * sign-in. The first response is closed before the retry, and the retry never re-enters this
 * branch.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import com.taltevio.jde.samba.data.remote.api.shared.ApiErrorCheck
import kotlinx.coroutines.runBlocking
import app.brew4.IotSessionHolder
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.session.SessionListener

class RefreshSessionInterceptor(
    private val sessionManager: SessionListener,
    private val loginToFusionUseCase: IotSessionHolder,
) : Interceptors.RefreshSession {

    private fun addAuthorizationHeaderToRequestBuilder(
        requestBuilder: Request.Builder,
        token: String?,
    ) = requestBuilder.apply {
        // addHeader appends rather than replaces, so the old value is removed first to leave
        // exactly one Authorization header on the retry.
        removeHeader(HEADER_AUTH)
        addHeader(
            name = HEADER_AUTH,
            value = "Bearer $token",
        )
    }

    override fun intercept(chain: Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

        // The builder comes from the original request, so the retry keeps its URL, method, body
        // and other headers.
        val newRequestBuilder = request.newBuilder()

        var response = realChain.proceed(request)
        // On an unauthorized response, refresh the token and retry the request once.
        if (!with(ApiErrorCheck) { response.isAuthorized() }) {
            val guestUserProfileId = runBlocking {
                sessionManager.getGuestProfileIdCoroutine()
            }
            // This is null when there is no guest profile or when loadGuestSession yields null,
            // and either case falls through to the sign-in branch.
            val guestUserToken: String? =
                if (guestUserProfileId != null) {
                    runBlocking { sessionManager.loadGuestSession() }
                } else null
            val updatedRequestBuilder = if (guestUserToken != null) {
                addAuthorizationHeaderToRequestBuilder(newRequestBuilder, guestUserToken)
            } else {
                // Read before the IoT sign-in, so non-"/sls/" requests use the access token held before
                // the Fusion sign-in.
                val philipsAccessToken = runBlocking { sessionManager.getAccessTokenCoroutine() }
                try {
                    runBlocking { loginToFusionUseCase.signIn() }
                } catch (_: Exception) {}
                val jdeAccessToken = runBlocking {
                    sessionManager.getCredentials().accessToken
                }
                if (newRequestBuilder.build().url.toString().contains(
                        "/sls/",
                    )
                ) {
                    addAuthorizationHeaderToRequestBuilder(newRequestBuilder, token = jdeAccessToken)
                } else {
                    addAuthorizationHeaderToRequestBuilder(
                        newRequestBuilder,
                        philipsAccessToken.orEmpty(),
                    )
                }
            }
            // The first response's body is released before calling proceed again on the same
            // chain.
            with(ApiErrorCheck) { response.closeIfBodyNotNull() }
            response = with(ApiErrorCheck) {
                realChain.proceed(updatedRequestBuilder.build()).returnOnlyIfAuthorized()
            }
        }
        return response
    }

    companion object {

        const val HEADER_AUTH = "Authorization"
    }
}
