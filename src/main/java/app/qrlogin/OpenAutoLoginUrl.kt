/*
 * Scan event asking the screen to open the given login URL.
 */
package app.qrlogin

data class OpenAutoLoginUrl(
    val url: String,
) : ScanQrCodeEvent
