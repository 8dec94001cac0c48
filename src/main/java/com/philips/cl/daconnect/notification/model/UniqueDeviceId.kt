/*
 * Wraps a device identifier string; create reads it from the Android secure setting ANDROID_ID.
 */
package com.philips.cl.daconnect.notification.model

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.annotation.Keep

@JvmInline
@Keep
value class UniqueDeviceId(val value: String) {
    @Keep
    companion object {
        /**
         * The HardwareIds lint warning is suppressed because the value comes from
         * Settings.Secure.ANDROID_ID.
         */
        @SuppressLint("HardwareIds")
        fun create(context: Context): UniqueDeviceId =
            UniqueDeviceId(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }
}
