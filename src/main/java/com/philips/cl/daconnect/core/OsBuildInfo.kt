/*
 * Reads the device manufacturer and the Android SDK level as strings, each once, on first access.
 */
package com.philips.cl.daconnect.core

import android.os.Build

internal object OsBuildInfo {
    val manufacturer by lazy { Build.MANUFACTURER }

    val sdkVersion by lazy { Build.VERSION.SDK_INT.toString() }
}
