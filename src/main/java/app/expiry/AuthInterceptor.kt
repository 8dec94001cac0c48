/*
 * Passes every request on unchanged, adding nothing before calling proceed.
 */
package app.expiry

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request())

}
