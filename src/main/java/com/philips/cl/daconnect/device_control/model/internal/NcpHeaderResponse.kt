/*
 * Gson model of a response header: correlation id, time, client type, message type, numeric
 * status, command name and an untyped data payload, read by the JSON keys shown.
 */
package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NcpHeaderResponse(
    @SerializedName("cid") val correlationId: String,
    @SerializedName("time") val time: String,
    @SerializedName("ct") val clientType: String,
    @SerializedName("type") val messageTypeResponse: MessageTypeResponse,
    @SerializedName("status") val status: Int,
    @SerializedName("cn") val commandName: CommandNameResponse,
    @SerializedName("data") val data: Any
)
