package app.provisioning;

import com.google.protobuf.Internal;

/**
 * Result of a provisioning command or session step, as the device reports it.
 */
public enum ResponseStatus implements Internal.EnumLite {
    Success(0),
    InvalidSecScheme(1),
    InvalidProto(2),
    TooManySessions(3),
    InvalidArgument(4),
    InternalError(5),
    CryptoError(6),
    InvalidSession(7),
    /**
     * Holds numbers this enum does not list; it has no wire value.
     */
    UNRECOGNIZED(-1);

    private final int value;

    ResponseStatus(int value) {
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
    public static ResponseStatus forNumber(int value) {
        for (ResponseStatus item : values()) {
            if (item != UNRECOGNIZED && item.value == value) {
                return item;
            }
        }
        return null;
    }
}
