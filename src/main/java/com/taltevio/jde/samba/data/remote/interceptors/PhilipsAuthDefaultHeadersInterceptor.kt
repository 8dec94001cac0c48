/*
 * Appends a JSON:API Content-Type, application/vnd.api+json, to every request; addHeader keeps any
 * Content-Type already present instead of replacing it.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class PhilipsAuthDefaultHeadersInterceptor : Interceptors.PhilipsAuthDefaultHeaders {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptedRequest = chain.request().newBuilder()

        interceptedRequest
            .addHeader(
                name = "Content-Type",
                value = "application/vnd.api+json",
            )

        return chain.proceed(interceptedRequest.build())
    }
}
