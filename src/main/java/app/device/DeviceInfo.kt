/*
 * Holds a device's name and model together as one immutable value.
 */
package app.device

data class DeviceInfo(
    val name: String,
    val model: String
)
