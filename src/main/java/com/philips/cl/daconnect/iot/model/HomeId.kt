/*
 * Wraps a home's string id as a ResourceId; Gson serializes the field under the name id.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.philips.cl.daconnect.core.resource.ResourceId

@Keep
@JvmInline
value class HomeId constructor(
    @SerializedName("id")
    override val value: String,
) : ResourceId
