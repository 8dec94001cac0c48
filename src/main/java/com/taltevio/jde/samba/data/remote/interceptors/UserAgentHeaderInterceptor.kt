/*
 * Adds a User-Agent header to every outgoing request, built from the app label, version name,
 * package name, long version code and Android release.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import android.content.Context
import android.os.Build
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class UserAgentHeaderInterceptor(private val context: Context) : Interceptors.UserAgentHeader {

    override fun intercept(chain: Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val requestBuilder: Request.Builder = request.newBuilder()

        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val packageName = context.packageName
        val build = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        val androidOs = Build.VERSION.RELEASE

        // For example, this yields "MyApp/1.4.0 (com.example.app; build:140; Android 14)".
        val userAgent = buildString {
            append("$appName/$versionName")
            append(" ($packageName")
            append("; build:$build")
            append("; Android $androidOs")
            append(")")
        }

        // addHeader appends, so any User-Agent value already on the request stays alongside this
        // one.
        requestBuilder.addHeader("User-Agent", userAgent)

        return realChain.proceed(requestBuilder.build())
    }
}
