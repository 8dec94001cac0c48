package app.provisioning;

import com.google.protobuf.Internal;

/**
 * State of the device's Wi-Fi station: connected, connecting, disconnected or failed.
 */
public enum StatusPayloadCase implements Internal.EnumLite {
    Connected(0),
    Connecting(1),
    Disconnected(2),
    ConnectionFailed(3),
    /**
     * Holds numbers this enum does not list; it has no wire value.
     */
    UNRECOGNIZED(-1);

    private final int value;

    StatusPayloadCase(int value) {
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
    public static StatusPayloadCase forNumber(int value) {
        for (StatusPayloadCase item : values()) {
            if (item != UNRECOGNIZED && item.value == value) {
                return item;
            }
        }
        return null;
    }
}
