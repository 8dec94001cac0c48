package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The "type" of an NCP message from the device, as written in its JSON. */
@Keep
enum class MessageTypeResponse {
    @SerializedName("command")
    COMMAND,

    @SerializedName("response")
    RESPONSE,

    @SerializedName("event")
    EVENT,

    @SerializedName("error")
    ERROR,
}
