/*
 * Stateless marker type that counts as a ScanQrCodeEvent value.
 */
package app.qrlogin;

public final class AppComponent implements ScanQrCodeEvent {}
