package app.accountsettings

import app.accountsettings.AccountSettingsEvent.RequestCameraPermission
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment

/**
 * Checks the current camera permission status; if granted, scans for a household member QR code,
 * otherwise emits an event to request camera permission.
 */
internal class ScanQrCodeClickHandler(private val fragment: AccountSettingsFragment) : () -> Unit {
    override fun invoke() {
        // The permission is checked again on every click instead of trusting the stored value,
        // because it can be revoked in system settings while the app is in the background.
        fragment.viewModel.cameraPermissionGranted =
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        val viewModel = fragment.viewModel
        // When permission is missing, RequestCameraPermission is emitted. The observer then either
        // shows the rationale alert or launches the system request.
        if (viewModel.cameraPermissionGranted) {
            viewModel.emitEvent(ScanHouseholdMemberQrCode())
        } else {
            viewModel.emitEvent(RequestCameraPermission())
        }
    }
}
