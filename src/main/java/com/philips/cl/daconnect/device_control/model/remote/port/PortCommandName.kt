/*
 * Port command names, each with the wire string that RemotePortCommand.toJson writes under the
 * "cn" key.
 */
package com.philips.cl.daconnect.device_control.model.remote.port

import androidx.annotation.Keep

@Keep
enum class PortCommandName(val value: String) {
    UPDATE_PORT("updatePort"),
    GET_PORT("getPort"),
    SET_PORT("setPort"),
    GET_ALL_PORTS("getAllPorts"),
    UNDEFINED("undefined")
}
