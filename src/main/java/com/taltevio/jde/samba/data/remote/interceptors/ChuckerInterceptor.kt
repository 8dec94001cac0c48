/*
 * Adapts the Chucker library's OkHttp interceptor to the Interceptors.Chucker type so injection
 * can supply it; each call goes straight to one library instance.
 */
package com.taltevio.jde.samba.data.remote.interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import com.chuckerteam.chucker.api.ChuckerInterceptor as LibraryChuckerInterceptor

/**
 * Interception is delegated entirely to the Chucker library's interceptor.
 */
class ChuckerInterceptor(context: Context) : Interceptors.Chucker {

    private val chucker = LibraryChuckerInterceptor(context)

    override fun intercept(chain: Interceptor.Chain): Response = chucker.intercept(chain)
}
