/*
 * Broadcast receiver that passes each Wi-Fi scan result list to
 * SoftApDeviceScanner.handleScanResults. It hands over the same emitter and mutable foundDevices
 * list on every broadcast, so that state carries over from one scan to the next.
 */
package com.philips.cl.daconnect.device_management.softap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import io.reactivex.rxjava3.core.ObservableEmitter
import logging.AppLogger

internal class SoftApWifiScanReceiver(
    private val scanResultHandler: SoftApDeviceScanner,
    private val wifiManager: WifiManager,
    private val scanEmitter: ObservableEmitter<SoftApOnboardingDevice>,
    private val foundDevices: MutableList<SoftApOnboardingDevice>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The results-updated flag is only logged. Results are read and handled even when it is
        // false, and in that case WifiManager may return an earlier scan's list.
        val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
        AppLogger.info("Received WiFi list with status : $success")
            val mScanResults = wifiManager.scanResults
            scanResultHandler.handleScanResults(mScanResults, scanEmitter, foundDevices)
    }
}
