/*
 * Bridges an Android BLE scan callback to an RxJava emitter. Each scan result with a device name
 * becomes a BleOnboardingDevice, which is emitted if it passes a case-insensitive prefix filter. A
 * scan failure ends the stream with an error.
 */
package ble.onboarding

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

import logging.AppLogger

import com.philips.cl.daconnect.core.error.OnboardingDeviceScanFailed
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice

import io.reactivex.rxjava3.core.ObservableEmitter

internal class NameFilterScanCallback(private val nameFilters: List<String>, private val listener: ObservableEmitter<BleOnboardingDevice>) : ScanCallback() {

    /**
     * The platform error code is logged and also put into the error message, so the subscriber can
     * tell failures apart.
     */
    override fun onScanFailed(errorCode: Int) {
        AppLogger.log("OnScanFailed -> $errorCode")
        listener.onError(
            OnboardingDeviceScanFailed(
                "Failed to search for devices $errorCode",
                true
            )
        )
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Results whose device reports no name are dropped, whatever the filters.
        result.device.name?.let { deviceName ->
            val discoveredBleDevice = BleOnboardingDevice(
                result.device.address,
                result.device,
                result.scanRecord?.serviceUuids?.firstOrNull(),
                deviceName,
                result.device.address.hashCode().toString(),
                result.rssi
            )
            // Without name filters every named device is reported, otherwise only matching prefixes
            if (nameFilters.isEmpty()) {
                listener.onNext(discoveredBleDevice)
            } else if (nameFilters.any { deviceName.startsWith(it, ignoreCase = true) }) {
                // For example, the filter "mx" lets a device named "MX-100" through, but not
                // "AMX-1".
                listener.onNext(discoveredBleDevice)
            }
        }
    }

    /**
     * Batched results are ignored, so only single-result callbacks feed the emitter.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>?) {}
}
