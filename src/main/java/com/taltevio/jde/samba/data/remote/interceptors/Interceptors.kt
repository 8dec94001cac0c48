/*
 * Marker subtypes of OkHttp's Interceptor, one per role, let dependency injection tell
 * implementations apart by type; none adds members, so each behaves as a plain Interceptor.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import okhttp3.Interceptor

interface Interceptors {

    interface UserAgentHeader : Interceptor

    interface JdeAuthHeader : Interceptor

    interface JdeRefreshToken : Interceptor

    interface PhilipsAuthDefaultHeaders : Interceptor

    interface PhilipsAuthAndLanguageHeader : Interceptor

    interface PhilipsDefaultHeaders : Interceptor

    interface Chucker : Interceptor

    interface RefreshSession : Interceptor

    interface HttpLogging : Interceptor
}
