/*
 * Adds an Authorization header to each request, plus Accept-Language and Content-Language when
 * both codes are stored. The token depends on the URL: /sls/ URLs get the JDE access token; others
 * get the Philips access token, or the guest token when that is null.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import app.prefs.PreferenceKey
import ac.SessionSource

class PhilipsAuthAndLanguageHeaderInterceptor(private val sessionSource: SessionSource) : Interceptors.PhilipsAuthAndLanguageHeader {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptedRequest = chain.request().newBuilder()
        // Plain substring match on the whole URL, so /sls/ anywhere, even in the query, selects
        // the JDE token.
        if (interceptedRequest.build().url.toString().contains("/sls/")) {
            interceptedRequest
                .addHeader(
                    name = "Authorization",
                    value = "Bearer " + sessionSource.getStringValue(PreferenceKey.JDE_ACCESS_TOKEN.key),
                )
        } else {
            interceptedRequest
                .addHeader(
                    name = "Authorization",
                    value = "Bearer ${sessionSource.getStringValue(PreferenceKey.PHILIPS_ACCESS_TOKEN.key)
                        ?: sessionSource.getStringValue(PreferenceKey.GUEST_USER_TOKEN.key)}",
                )
        }

        val languageCode = sessionSource.getStringValue(PreferenceKey.LANGUAGE_CODE.key)
        val countryCode = sessionSource.getStringValue(PreferenceKey.COUNTRY_CODE.key)
        // Both codes are required; language en and country GB give en-GB, while a missing country
        // drops both headers.
        if (languageCode != null && countryCode != null) {
            val languageAndCountry = "$languageCode-$countryCode"
            interceptedRequest.addHeader("Accept-Language", languageAndCountry)
            interceptedRequest.addHeader("Content-Language", languageAndCountry)
        }

        return chain.proceed(interceptedRequest.build())
    }
}
