/*
 * Runs one frame analysis: when the analysis is attached, it builds a FrameRequest keyed by the
 * image's tags, timestamp, rotation and transform, then passes the frame's media image to an ML
 * Kit barcode scanner. Success, failure and completion listeners report to the handler's activity,
 * and a last listener closes the scanner. The completer is called as soon as processing is queued,
 * so it does not wait for the scan result.
 */
package app.scan.qr

import android.graphics.Matrix
import android.graphics.Rect
import androidx.concurrent.futures.k_2
import app.qrlogin.ScanQrCodeEventHandler
import app.sort.CallbackAdapter
import app.sort.FailureHandler
import app.cyrivik.EventDispatcher
import app.ui.content.DispatchLambda
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import errors.DetachedException

class QrScanTask(
    val analysis: QrAnalysis,
    val imageProxy: ScheduleState,
    val transform: Matrix,
    val outputProxy: ScheduleState,
    val mlKitImage: Rect,
    val callback: CallbackAdapter,
    val completer: k_2<Any?>,
) : Runnable {
    override fun run() {
        if (analysis.attached) {
            // With ignoreRotation set, a rotation of 90 becomes 0 in the selector.
            val rotuse = if (analysis.ignoreRotation) 0 else analysis.rotation;
            val tags = imageProxy.info().tags();
            val ts = imageProxy.info().timestamp();
            val bundleSelector = KeySelector(tags, ts, rotuse, this.transform);
            val frameRequest = FrameRequest(this.outputProxy, null, bundleSelector);
            if (!mlKitImage.isEmpty) {
                // The copy keeps mlKitImage unchanged; clipping (-10,-10,50,50) to a 640x480 frame
                // gives (0,0,50,50), and a rectangle with no overlap becomes empty.
                val cropRect = Rect(this.mlKitImage);
                if (!cropRect.intersect(0, 0, frameRequest.width, frameRequest.height)) {
                    cropRect.setEmpty();
                }
                // The frame's lock is taken, but the clipped rectangle is not stored.
                synchronized(frameRequest.lock) {}
            }
            val adapter = this.callback;
            // The cast throws if the callback targets any other type.
            val handler = adapter.target as ScanQrCodeEventHandler;
            val defaultResult = ScanQrCodeActivity.DEFAULT_RESULT;
            val qrActivity = handler.activity;
            val optsB = BarcodeScannerOptions.Builder().setBarcodeFormats(0).build();
            val scan = BarcodeScanning.getClient(optsB);
            // This throws if the frame source has no media image.
            val mlKitOp = frameRequest.source.image()!!;
            val scannerInputImage = InputImage.fromMediaImage(mlKitOp, frameRequest.info.rotation());
            scan.process(scannerInputImage)
                .addOnSuccessListener(EventDispatcher(DispatchLambda(6, frameRequest, qrActivity), 15))
                .addOnFailureListener(FailureHandler(14, frameRequest, qrActivity))
                .addOnCompleteListener(EventDispatcher(frameRequest, 16))
                .addOnCompleteListener { scan.close() }
            this.completer.a(null);
        } else {
            this.completer.b(DetachedException("ImageAnalysis is detached"));
        }
    }
}
