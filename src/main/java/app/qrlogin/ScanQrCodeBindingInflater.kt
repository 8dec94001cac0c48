/*
 * Function object that inflates the scan-QR-code screen's view binding from a LayoutInflater.
 */
package app.qrlogin

import android.view.LayoutInflater
import app.binding.ActivityScanQrCodeBinding

@Suppress("unused")
data object ScanQrCodeBindingInflater : (LayoutInflater) -> ActivityScanQrCodeBinding {

    override fun invoke(inflater: LayoutInflater) = ActivityScanQrCodeBinding.inflate(inflater)
}
