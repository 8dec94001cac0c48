/*
 * Ties a Wi-Fi scan broadcast receiver to the scanner context it was registered with, so that
 * cancel unregisters it from that context.
 */
package wifi;

import com.philips.cl.daconnect.device_management.softap.SoftApDeviceScanner$scanDevices$1$wifiScanReceiver$1;

import scanner.ScannerContext;

import tasks.Cancellable;

public final class ReceiverRegistration implements Cancellable {
    public final ScannerContext scanHolder;
    public final SoftApDeviceScanner$scanDevices$1$wifiScanReceiver$1 wifiScanReceiver;
    public ReceiverRegistration(ScannerContext scanHolder, SoftApDeviceScanner$scanDevices$1$wifiScanReceiver$1 wifiScanReceiver) {
        this.scanHolder = scanHolder;
        this.wifiScanReceiver = wifiScanReceiver;
    }

    @Override
    public final void cancel() {
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so cancel can succeed only once per registration.
        scanHolder.context.unregisterReceiver(wifiScanReceiver);
    }
}
