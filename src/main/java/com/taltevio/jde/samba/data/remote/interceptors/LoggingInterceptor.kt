/*
 * Delegates to OkHttp's HttpLoggingInterceptor at BODY level, logging headers and bodies through
 * the default logger.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor : Interceptors.HttpLogging {

    private val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        .apply {
            level = HttpLoggingInterceptor.Level.BODY
            // Authorization values are masked so tokens never appear in logs.
            redactHeader("Authorization")
        }

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)
}
