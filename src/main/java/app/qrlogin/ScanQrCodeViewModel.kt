package app.qrlogin

import app.core.BaseViewModel
import app.session.SessionListener

class ScanQrCodeViewModel(val sessionManager: SessionListener) : BaseViewModel()
