/*
 * Adds a Bearer Authorization header with the stored JDE access token to each request, then passes
 * it down the chain.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import app.prefs.PreferenceKey
import ac.SessionSource

class JdeAuthHeaderInterceptor(private val sessionSource: SessionSource) : Interceptors.JdeAuthHeader {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptedRequest = chain.request().newBuilder()

        // addHeader appends, so an Authorization header already on the request is kept alongside
        // this one.
        interceptedRequest
            .addHeader(
                name = "Authorization",
                value = "Bearer " + sessionSource.getStringValue(PreferenceKey.JDE_ACCESS_TOKEN.key),
            )

        return chain.proceed(interceptedRequest.build())
    }
}
