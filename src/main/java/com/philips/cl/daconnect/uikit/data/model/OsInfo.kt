/*
 * Reads the device SDK level once, lazily and without locking, and returns it through a static
 * getter.
 */
package com.philips.cl.daconnect.uikit.data.model

import android.os.Build

internal object OsInfo {
    private val manufacturerDelegate by lazy(LazyThreadSafetyMode.NONE) { Build.MANUFACTURER }
    private val sdkVersionDelegate by lazy(LazyThreadSafetyMode.NONE) { Build.VERSION.SDK_INT }

    @JvmStatic
    fun getSdkVersion(): Int {
        return sdkVersionDelegate
    }
}
