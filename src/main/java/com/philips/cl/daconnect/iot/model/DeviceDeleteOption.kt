/*
 * Delete options, each carrying the string used as its parameter name.
 */
package com.philips.cl.daconnect.iot.model

enum class DeviceDeleteOption(val paramName: String) {
    FORCE("force"),
    CONFIRM("confirm")
}
