// Stand-in for com.espressif.provisioning.ESPConstants of Espressif's provisioning library
// (esp-idf-provisioning-android), which Maven Central does not serve. Only the members called here.
package com.espressif.provisioning;

public class ESPConstants {

    /** Connection events posted as {@link DeviceConnectionEvent}s. */
    public static final short EVENT_DEVICE_CONNECTED = 1;
    public static final short EVENT_DEVICE_DISCONNECTED = 2;
    public static final short EVENT_DEVICE_CONNECTION_FAILED = 3;

    /** How the phone reaches the device: GATT, or HTTP on the device's access point. */
    public enum TransportType {
        TRANSPORT_BLE,
        TRANSPORT_SOFTAP
    }

    /** The session security the device asks for. */
    public enum SecurityType {
        SECURITY_0,
        SECURITY_1,
        SECURITY_2
    }

    /** Why provisioning a device onto a Wi-Fi network failed. */
    public enum ProvisionFailureReason {
        AUTH_FAILED,
        NETWORK_NOT_FOUND,
        DEVICE_DISCONNECTED,
        UNKNOWN
    }
}
