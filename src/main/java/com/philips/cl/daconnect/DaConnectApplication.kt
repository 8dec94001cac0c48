/*
 * Application subclass that, on creation, sends RxJava errors with no other handler to a shared
 * consumer.
 */
package com.philips.cl.daconnect

import android.app.Application
import androidx.annotation.Keep
import io.reactivex.rxjava3.plugins.RxJavaPlugins

@Keep
open class DaConnectApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        RxJavaPlugins.setErrorHandler(DynamicConfigCallbacks.ERROR_CONSUMER)
    }
}
