package app.qrlogin

/** One-off events of the household QR scan screen, handled by [ScanQrCodeEventHandler]. */
interface ScanQrCodeEvent
