/*
 * Carries the user and device codes, poll interval and verification address.
 */
package app.auth2

data class DeviceCodeResult(
    val userCode: String,
    val deviceCode: String,
    val interval: Int,
    val verificationUri: String,
)
