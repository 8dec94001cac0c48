/*
 * Chooses Content-Type and Accept headers by URL: requests whose URL contains MessageDelivery get
 * plain application/json, all others the vendor v2.0 JSON type. Headers are appended, so existing
 * values stay alongside them.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class PhilipsDefaultHeadersInterceptor : Interceptors.PhilipsDefaultHeaders {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val interceptedRequest = request.newBuilder()

        // Case-sensitive substring test on the full URL, so a URL with messagedelivery in lower
        // case takes the vendor branch.
        if (request.url.toString().contains(PATH_MESSAGE_DELIVERY)) {
            interceptedRequest
                .addHeader(
                    name = "Content-Type",
                    value = "application/json",
                )
                .addHeader(
                    name = "Accept",
                    value = "application/json",
                )
        } else {
            interceptedRequest
                .addHeader(
                    name = "Content-Type",
                    value = "application/vnd.oneka.v2.0+json",
                )
                .addHeader(
                    name = "Accept",
                    value = "application/vnd.oneka.v2.0+json",
                )
        }

        return chain.proceed(interceptedRequest.build())
    }

    companion object {

        private const val PATH_MESSAGE_DELIVERY = "MessageDelivery"
    }
}
