/*
 * Lists the connection states a machine can report, including no Wi-Fi and update in progress.
 */
package com.taltevio.jde.samba.data.remote.iot.models

enum class ConnectionStatus {
    CONNECTED,
    NOT_CONNECTED,
    NO_WIFI,
    STILL_CONNECTING,
    UPDATE_IN_PROGRESS,
    UNKNOWN_ERROR
}
