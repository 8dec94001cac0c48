/*
 * Typed wrapper for a network name; JvmInline usually reduces it to a bare String at runtime.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep
import kotlin.jvm.JvmInline

@JvmInline
@Keep
value class SSID(val value: String)
