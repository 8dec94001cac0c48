/*
 * Holds the QR link that DeviceLinkViewModel builds for QrCodeCallback to render.
 */
package app.devicelink

data class QrContent(
	public val qrCodeUrl: String,
) {
	override fun toString(): String = "Content(qrCodeUrl=" + qrCodeUrl + ")"
}
