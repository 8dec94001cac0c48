package com.taltevio.jde.samba.data.remote.interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import app.expiry.a_2

/**
 * The Context argument is not used; interception is delegated entirely to a_2.
 */
class ChuckerInterceptor(context: Context) : Interceptors.Chucker {

    private val chucker: a_2 = a_2()

    override fun intercept(chain: Interceptor.Chain): Response = chucker.intercept(chain)
}
