// Stand-in for com.espressif.provisioning.ESPConstants of Espressif's provisioning library
// (esp-idf-provisioning-android), which Maven Central does not serve. Only the members called here.
package com.espressif.provisioning;

public class ESPConstants {

    /** Why provisioning a device onto a Wi-Fi network failed. */
    public enum ProvisionFailureReason {
        AUTH_FAILED,
        NETWORK_NOT_FOUND,
        DEVICE_DISCONNECTED,
        UNKNOWN
    }
}
