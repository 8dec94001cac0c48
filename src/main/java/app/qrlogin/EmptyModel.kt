package app.qrlogin

/** The scanned QR code holds no text: the screen shows its scanning error. */
class EmptyModel : ScanQrCodeEvent
