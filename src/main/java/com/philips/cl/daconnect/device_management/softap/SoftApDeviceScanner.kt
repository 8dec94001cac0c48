/*
 * Scans for Wi-Fi networks whose SSID starts with one of the given prefixes and emits each
 * matching network as an onboarding device. Each subscription first checks that Wi-Fi is on. It
 * then registers a receiver for scan-results broadcasts and requests one scan. The receiver gets
 * this scanner, the emitter and a found-devices list of its own, which handleScanResults fills. A
 * timer ends the stream after the duration, and that disposal unregisters the receiver.
 */
package com.philips.cl.daconnect.device_management.softap

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.philips.cl.daconnect.core.error.OnboardingDeviceScanFailed
import com.philips.cl.daconnect.device_management.DeviceScanner
import com.philips.cl.daconnect.device_management.model.SSID
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

/**
 * Finds the access points that onboarding devices open: a Wi-Fi scan whose networks are matched
 * by SSID prefix (ignoring case). Each device is reported once, until the duration is over.
 */
internal class SoftApDeviceScanner(private val context: Context) : DeviceScanner<SoftApOnboardingDevice> {

    /**
     * Overwritten on each scanDevices call and read by handleScanResults, so a second scan
     * replaces the prefixes of one still running; an empty list lets every SSID through.
     */
    private var namePrefixes: List<String> = emptyList()

    override fun scanDevices(namePrefixes: List<String>, duration: Duration): Observable<SoftApOnboardingDevice> {
        this.namePrefixes = namePrefixes
        return Observable.create<SoftApOnboardingDevice> { emitter ->
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wifiManager == null || !wifiManager.isWifiEnabled) {
                // This fails before any receiver is registered, so there is nothing to unregister.
                emitter.onError(OnboardingDeviceScanFailed("Wi-Fi is not available", true))
                return@create
            }
            val wifiScanReceiver = SoftApWifiScanReceiver(this, wifiManager, emitter, mutableListOf())
            context.registerReceiver(wifiScanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            // Runs on any disposal, including the one caused by takeUntil when the timer fires.
            emitter.setCancellable { context.unregisterReceiver(wifiScanReceiver) }
            @Suppress("DEPRECATION")
            wifiManager.startScan()
        }.takeUntil(Observable.timer(duration.inWholeMilliseconds, TimeUnit.MILLISECONDS))
    }

    /** Reports each matching access point not reported before. */
    fun handleScanResults(
        scanResults: List<ScanResult>,
        emitter: ObservableEmitter<SoftApOnboardingDevice>,
        foundDevices: MutableList<SoftApOnboardingDevice>,
    ) {
        for (result in scanResults) {
            @Suppress("DEPRECATION")
            val ssid = result.SSID ?: continue
            // For example, the prefix "dev_" accepts "DEV_AB12" but not "Home"; with no prefixes,
            // every network passes.
            if (namePrefixes.isNotEmpty() && namePrefixes.none { ssid.startsWith(it, ignoreCase = true) }) continue
            // Duplicates are checked by SSID against this receiver's list, so a network seen in
            // many result batches is emitted once.
            if (foundDevices.any { it.ssid.value == ssid }) continue
            // The SSID's hash code, as text, comes out the same at every sighting of one network;
            // result.level is the signal strength the scan reported.
            val device = SoftApOnboardingDevice(SSID(ssid), ssid, ssid.hashCode().toString(), result.level)
            foundDevices += device
            emitter.onNext(device)
        }
    }
}
