/*
 * Port access direction. Gson reads and writes "read" and "write" in place of the constant names.
 */
package com.philips.cl.daconnect.device_control.model.remote.port

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class Direction {
    @SerializedName("read")
    READ,

    @SerializedName("write")
    WRITE
}
