/*
 * Wraps a user id string; its single field carries the serialized name id.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@JvmInline
value class UserId(@SerializedName("id") val value: String)
