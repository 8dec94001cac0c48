/*
 * Lists four command names a response can carry; Gson's SerializedName maps each constant to its
 * camel-case wire string.
 */
package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CommandNameResponse {
    @SerializedName("updatePort")
    UPDATE_PORT,

    @SerializedName("getPort")
    GET_PORT,

    @SerializedName("setPort")
    SET_PORT,

    @SerializedName("getAllPorts")
    GET_ALL_PORTS,
}
