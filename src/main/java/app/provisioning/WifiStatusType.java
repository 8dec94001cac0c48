package app.provisioning;

import com.google.protobuf.Internal;

/**
 * Why the device's last Wi-Fi connection failed.
 */
public enum WifiStatusType implements Internal.EnumLite {
    AuthError(0),
    WifiNetworkNotFound(1),
    /**
     * Holds numbers this enum does not list; it has no wire value.
     */
    UNRECOGNIZED(-1);

    private final int value;

    WifiStatusType(int value) {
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
    public static WifiStatusType forNumber(int value) {
        for (WifiStatusType item : values()) {
            if (item != UNRECOGNIZED && item.value == value) {
                return item;
            }
        }
        return null;
    }
}
