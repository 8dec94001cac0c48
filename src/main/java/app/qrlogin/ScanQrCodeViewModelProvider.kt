/*
 * Returns the activity's view model factory for kind 0, its store for kind 1, and its default
 * creation extras for any other kind.
 */
package app.qrlogin

import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity

class ScanQrCodeViewModelProvider(
    private val activity: ScanQrCodeActivity,
    private val storeKind: Int,
) : () -> Any {

    override fun invoke(): Any = when (storeKind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
