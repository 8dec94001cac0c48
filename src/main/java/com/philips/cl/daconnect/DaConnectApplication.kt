package com.philips.cl.daconnect

import android.app.Application
import androidx.annotation.Keep
import app.ui.util.ContextUtils

@Keep
open class DaConnectApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        ContextUtils.errorConsumer = DynamicConfigCallbacks.ERROR_CONSUMER
    }
}
