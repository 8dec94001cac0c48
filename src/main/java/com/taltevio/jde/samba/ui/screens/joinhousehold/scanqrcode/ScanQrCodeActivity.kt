/*
 * Hosts a camera-backed activity that scans a QR code for a household member. onCreate finishes
 * the activity when the CAMERA permission is not granted, wires the toolbar's back arrow to return
 * DEFAULT_RESULT, and requests a ProcessCameraProvider. bindCamera stores the pending future and,
 * once it completes on the main executor, the provider itself. onResume requests again while no
 * provider is held, and onDestroy unbinds everything and clears the provider.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.viewModels
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.google.common.util.concurrent.ListenableFuture

import app.binding.ActivityScanQrCodeBinding
import app.core.Callback
import app.qrlogin.ScanQrCodeEvent
import app.qrlogin.ScanQrCodeEventHandler
import app.qrlogin.ScanQrCodeViewModel
import activitybinding.activityViewBinding
import app.marker.applySystemBarsPadding
import extensions.setupToolbar

class ScanQrCodeActivity : Hilt_ScanQrCodeActivity<Any, ScanQrCodeEvent>() {

    /**
     * Kept so the completion listener can read the finished future's result.
     */
    private var scanFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * Null until the future completes, and null again after onDestroy.
     */
    var cameraProvider: ProcessCameraProvider? = null

    override val viewModel: ScanQrCodeViewModel by viewModels()
    override val screenName: String = "qr_household_member_scan"

    override val bindingDelegate = activityViewBinding(ActivityScanQrCodeBinding::inflate) { }
    override val callback: Callback = ScanQrCodeEventHandler(this)

    override fun setupViews() {
        val binding = bindingDelegate.binding
        binding.tbToolbar.setupToolbar()
        binding.root.applySystemBarsPadding()
    }

    fun bindCamera() {
        // The provider is kept once the camera future completes on the main thread
        ProcessCameraProvider.getInstance(this)
            .also { scanFuture = it }
            .addListener({ cameraProvider = scanFuture?.get() }, ContextCompat.getMainExecutor(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // finish() does not return from onCreate, so the toolbar wiring and bindCamera below
            // still run in this call.
            finish()
        }

        val binding = bindingDelegate.binding
        binding.tbToolbar.setNavigationOnClickListener {
            setResult(DEFAULT_RESULT)
            finish()
        }

        bindCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference after unbinding means a later onResume check sees null.
        cameraProvider?.unbindAll()
        cameraProvider = null
    }

    override fun onResume() {
        super.onResume()
        // If the first request has not completed by resume, the provider is still null, so a
        // second getInstance call is made and replaces scanFuture.
        if (cameraProvider == null) bindCamera()
    }

    companion object {
        /**
         * The result code sent when the user leaves through the toolbar's navigation icon.
         */
        const val DEFAULT_RESULT = 0
    }
}
