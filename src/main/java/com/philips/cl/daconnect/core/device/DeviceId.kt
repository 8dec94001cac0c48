/*
 * Wraps a device's string id as a ResourceId; Gson maps the value to the "id" key.
 */
package com.philips.cl.daconnect.core.device

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.philips.cl.daconnect.core.resource.ResourceId

@JvmInline
@Keep
value class DeviceId(
    @SerializedName("id")
    override val value: String
) : ResourceId
