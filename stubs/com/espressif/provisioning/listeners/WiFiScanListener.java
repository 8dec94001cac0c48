// Stand-in for com.espressif.provisioning.listeners.WiFiScanListener of Espressif's provisioning
// library (not served by Maven Central): the networks a device sees, as its scan messages carry them.
package com.espressif.provisioning.listeners;

import espressif.NetworkScan;

import java.util.List;

public interface WiFiScanListener {
    void onWifiListReceived(List<NetworkScan.WiFiScanResult> wifiList);

    void onWiFiScanFailed(Exception e);
}
