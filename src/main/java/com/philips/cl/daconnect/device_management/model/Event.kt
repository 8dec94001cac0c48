/*
 * Names connection and Wi-Fi provisioning stages as enum constants, plus UNKNOWN.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

@Keep
enum class Event {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    WIFI_CONFIG_SENT,
    WIFI_CONFIG_APPLIED,
    PROVISIONED_TO_WIFI,
    DISCONNECTED,
    UNKNOWN
}
