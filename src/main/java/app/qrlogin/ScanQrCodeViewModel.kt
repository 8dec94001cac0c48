package app.qrlogin

import app.core.BaseViewModel
import app.session.SessionListener

class ScanQrCodeViewModel(val sessionManager: SessionListener) : BaseViewModel() {

    /** Opens the frontdoor login for the scanned return URL, signed with the session's token. */
    fun onFrontdoorUrl(returnUrl: String) = launchJob { FrontdoorLoginUrlBuilder(returnUrl, this@ScanQrCodeViewModel).build() }
}
