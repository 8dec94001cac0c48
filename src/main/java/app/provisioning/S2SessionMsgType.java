/*
 * Numbers the four Sec2 session steps, commands as 0 and 2 and responses as 1 and 3, in protobuf
 * lite enum form. valueOf, S2SessionMsgTypeMap and S2SessionMsgTypeVerifier all go through
 * forNumber, so an unknown number gives null or false.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public enum S2SessionMsgType implements Internal.EnumLite {
    S2Session_Command0(0),
    S2Session_Response0(1),
    S2Session_Command1(2),
    S2Session_Response1(3),
    /**
     * Placeholder -1 for an unknown wire value; forNumber never returns it and getNumber throws
     * for it.
     */
    UNRECOGNIZED(-1);
    
    public static final int S2Session_Command0_VALUE = 0;
    public static final int S2Session_Command1_VALUE = 2;
    public static final int S2Session_Response0_VALUE = 1;
    public static final int S2Session_Response1_VALUE = 3;
    private static final Internal.EnumLiteMap<S2SessionMsgType> internalValueMap = new S2SessionMsgTypeMap();
    private final int value;

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static S2SessionMsgType valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Any number outside 0 to 3 gives null; for example 4 fails the final check.
     */
    public static S2SessionMsgType forNumber(int value2) {
        if (value2 == 0) {
            return S2Session_Command0;
        }
        if (value2 == 1) {
            return S2Session_Response0;
        }
        if (value2 == 2) {
            return S2Session_Command1;
        }
        if (value2 != 3) {
            return null;
        }
        return S2Session_Response1;
    }

    public static Internal.EnumLiteMap<S2SessionMsgType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return S2SessionMsgTypeVerifier.INSTANCE;
    }

    private S2SessionMsgType(int value2) {
        this.value = value2;
    }
}
