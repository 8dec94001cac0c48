package app.provisioning;

import com.google.protobuf.Internal;

/**
 * Security of a Wi-Fi network found by the device's scan.
 */
public enum WifiAuthMode implements Internal.EnumLite {
    Open(0),
    WEP(1),
    WPA_PSK(2),
    WPA2_PSK(3),
    WPA_WPA2_PSK(4),
    WPA2_ENTERPRISE(5),
    WPA3_PSK(6),
    WPA2_WPA3_PSK(7),
    /**
     * Holds numbers this enum does not list; it has no wire value.
     */
    UNRECOGNIZED(-1);

    private final int value;

    WifiAuthMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null for a number this enum does not list; never UNRECOGNIZED.
     */
    public static WifiAuthMode forNumber(int value) {
        for (WifiAuthMode item : values()) {
            if (item != UNRECOGNIZED && item.value == value) {
                return item;
            }
        }
        return null;
    }
}
