/*
 * Wraps a username string; its single field carries the serialized name name.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@JvmInline
value class Username(@SerializedName("name") val value: String)
