/*
 * Names three connection phases; @Keep stops shrinkers from removing or renaming them.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep

@Keep
enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
