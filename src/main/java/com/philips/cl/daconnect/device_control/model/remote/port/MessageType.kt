/*
 * Kinds of port message. RemotePortCommand sends the name in lowercase, such as "command".
 */
package com.philips.cl.daconnect.device_control.model.remote.port

import androidx.annotation.Keep

@Keep
enum class MessageType {
    COMMAND,
    RESPONSE,
    EVENT,
    ERROR
}
