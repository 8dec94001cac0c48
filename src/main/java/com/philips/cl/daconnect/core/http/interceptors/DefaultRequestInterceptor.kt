/*
 * Rewrites each outgoing OkHttp request so it carries a User-Agent header, then passes the rebuilt
 * request down the chain. The header is built from the app label, package name, version name,
 * default locale, Android release and the SDK version constant. Every value is read again on each
 * call, so nothing is cached between requests.
 */
package com.philips.cl.daconnect.core.http.interceptors

import android.content.Context
import android.os.Build
import com.philips.cl.daconnect.IoTConnect
import java.util.Locale
import java.util.regex.Pattern
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Default request Interceptor
 *
 * Interceptor to supply Http Headers with information about application, Users Locale and SDK version.
 *
 */
class DefaultRequestInterceptor(private val context: Context) : Interceptor {

    companion object {
        private const val HEADER_USER_AGENT = "User-Agent"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val chainBuilder = chain.request().newBuilder()

        // A nonzero labelRes means the label is a string resource and is resolved for the current
        // locale. Zero means no resource is set, so the raw non-localized label is used instead.
        val applicationLabel = if (context.applicationInfo.labelRes == 0) {
            context.applicationInfo.nonLocalizedLabel
        } else {
            context.getString(context.applicationInfo.labelRes)
        }

        // Every character outside ASCII letters and digits becomes a space, and then the ends are
        // trimmed. For example, "My-App!" becomes "My App " and then "My App".
        val p = Pattern.compile("[^A-Za-z0-9]")
        val m = p.matcher(applicationLabel)
        val applicationName = m.replaceAll(" ").trim()
        val packageName = context.applicationInfo.packageName
        val systemVersion = Build.VERSION.RELEASE

        // Both lookups fall back to an empty string on failure, so the header is still sent with
        // an empty field.
        val locale = try {
            Locale.getDefault().toString()
        } catch (e: Exception) {
            ""
        }
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        val sdkVersion = IoTConnect.VERSION

        // header() replaces any User-Agent already on the request instead of adding a second one.
        chainBuilder.header(
            HEADER_USER_AGENT,
            StringBuilder()
                .append(applicationName)
                .append(" (")
                .append(packageName)
                .append("; build:")
                .append(appVersion)
                .append("; locale:")
                .append(locale)
                .append("; Android:")
                .append(systemVersion)
                .append(" Sdk:")
                .append(sdkVersion)
                .append(") okhttp/4.12.0")
                .toString()
        )

        return chain.proceed(chainBuilder.build())
    }
}
