/*
 * Turns values from the device-link flow into UI updates on a GenerateQrCodeFragment. Each
 * instance is fixed to one branch by the index given at construction.
 */
package app.devicelink

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import app.core.Callback
import app.core.Consumer
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.taltevio.jde.samba.ui.screens.joinhousehold.generateqrcode.GenerateQrCodeFragment
import com.jdecoffee.lorbarista.R
import androidx.navigation.ActionOnlyNavDirections
import app.ui.util.popBackStackIfCurrent
import java.util.EnumMap

class QrCodeCallback(
	 private val fragment: GenerateQrCodeFragment,
	 private val index: Int,
	) : Consumer, Callback {
	// Index 0 renders the QR code state, any other index handles the navigation event
	override fun invoke(value: Any?) {
		when (index) {
			0 -> {
				val qrCodeUrl: String = (value as QrContent).qrCodeUrl
				// The pixel size comes from the qr_code_size dimension, so the encoded square
				// matches that resource on every density.
				val size: Int =
					fragment.requireContext()
						.resources
						.getDimensionPixelSize(R.dimen.qr_code_size)
				val writer = MultiFormatWriter()
				// An empty URL or any encoding exception yields null, which clears the image view.
				val img = if (qrCodeUrl.isNotEmpty()) {
					try {
						val hints: MutableMap<EncodeHintType, Any> =
							EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
						// UTF-8 is requested only when some character code is above 255; an
						// all-ASCII URL uses the encoder's default charset.
						if (qrCodeUrl.any { it.code > 255 }) {
							hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
						}
						// Narrows the quiet-zone border to one module.
						hints[EncodeHintType.MARGIN] = 1
						val matrix: BitMatrix = writer.encode(qrCodeUrl, BarcodeFormat.QR_CODE, size, size, hints)
						val tipWidth: Int = matrix.width
						val height: Int = matrix.height
						// Row-major buffer: the pixel at (x, y) sits at y * width + x, e.g. (3, 2)
						// in a 100-wide matrix is index 203.
						val pixels = IntArray(tipWidth * height)
						var y = 0
						while (y < height) {
							val from: Int = y * tipWidth
							var x = 0
							while (x < tipWidth) {
								pixels[from + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
								x++
							}
							y++
						}
						val bitmap: Bitmap = Bitmap.createBitmap(tipWidth, height, Bitmap.Config.ARGB_8888)
						// The stride equals the width because the rows are packed with no padding.
						bitmap.setPixels(pixels, 0, tipWidth, 0, 0, tipWidth, height)
						bitmap
					} catch (e: Exception) {
						null
					}
				} else {
					null
				}
				val qrCodeImage: ImageView = fragment.binding.qrCodeImage
				qrCodeImage.setImageBitmap(img)
			}
			else -> {
				// The cast makes any value other than a DeviceLinkState throw before navigation.
				value as DeviceLinkState
				fragment.popBackStackIfCurrent(ActionOnlyNavDirections(R.id.navigateToMembersList))
			}
		}
	}

}
