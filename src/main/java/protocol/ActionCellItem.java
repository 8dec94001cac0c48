package protocol;

import com.google.protobuf.Internal;

/**
 * Message kinds of the cloud config payload: a command and the response that answers it.
 */
public enum ActionCellItem implements Internal.EnumLite {
    TypeCmdGetSetDetails(0),
    TypeRespGetSetDetails(1),
    /**
     * Stands for numbers this enum does not know and has no wire number of its own.
     */
    UNRECOGNIZED(-1);

    public static final int TypeCmdGetSetDetails_VALUE = 0;
    public static final int TypeRespGetSetDetails_VALUE = 1;

    private final int value;

    ActionCellItem(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 0 and 1, so callers can map it to UNRECOGNIZED.
     */
    public static ActionCellItem forNumber(int value) {
        switch (value) {
            case TypeCmdGetSetDetails_VALUE:
                return TypeCmdGetSetDetails;
            case TypeRespGetSetDetails_VALUE:
                return TypeRespGetSetDetails;
        }
        return null;
    }

    /**
     * Throws for UNRECOGNIZED instead of returning its placeholder -1.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
