/*
 * Maps control message type numbers 0 through 8 to enum constants and back, in protobuf lite enum
 * form. forNumber is the single lookup: valueOf, CtrlMsgTypeMap and CtrlMsgTypeVerifier all
 * delegate to it, so a number outside 0 to 8 gives null or false rather than a constant.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public enum CtrlMsgType implements Internal.EnumLite {
    TypeCtrlReserved(0),
    TypeCmdCtrlFennoNix(1),
    TypeRespCtrlFennoNix(2),
    TypeCmdCtrlWifiReprov(3),
    TypeRespCtrlWifiReprov(4),
    TypeCmdCtrlThreadReset(5),
    TypeRespCtrlThreadReset(6),
    TypeCmdCtrlThreadReprov(7),
    TypeRespCtrlThreadReprov(8),
    /**
     * Value -1 is a placeholder for an unknown wire value; forNumber never returns it, since -1
     * falls through to null, and getNumber throws for it.
     */
    UNRECOGNIZED(-1);
    
    /**
     * These constants must equal the numbers passed to the constructors above; nothing here checks
     * that they match.
     */
    public static final int TypeCmdCtrlThreadReprov_VALUE = 7;
    public static final int TypeCmdCtrlThreadReset_VALUE = 5;
    public static final int TypeCmdCtrlWifiReprov_VALUE = 3;
    public static final int TypeCmdCtrlFennoNix_VALUE = 1;
    public static final int TypeCtrlReserved_VALUE = 0;
    public static final int TypeRespCtrlThreadReprov_VALUE = 8;
    public static final int TypeRespCtrlThreadReset_VALUE = 6;
    public static final int TypeRespCtrlWifiReprov_VALUE = 4;
    public static final int TypeRespCtrlFennoNix_VALUE = 2;
    /**
     * Shared map handed out by internalGetValueMap, resolving numbers through forNumber.
     */
    private static final Internal.EnumLiteMap<CtrlMsgType> internalValueMap = new CtrlMsgTypeMap();
    private final int value;

    @Override
    public final int getNumber() {
        // Guard keeps the -1 placeholder from being returned as if it were a real wire number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static CtrlMsgType valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Chain of equality checks; for example 5 returns TypeCmdCtrlThreadReset, while 9 or -1 passes
     * every check and reaches null.
     */
    public static CtrlMsgType forNumber(int value2) {
        if (value2 == 0) {
            return TypeCtrlReserved;
        }
        if (value2 == 1) {
            return TypeCmdCtrlFennoNix;
        }
        if (value2 == 2) {
            return TypeRespCtrlFennoNix;
        }
        if (value2 == 3) {
            return TypeCmdCtrlWifiReprov;
        }
        if (value2 == 4) {
            return TypeRespCtrlWifiReprov;
        }
        if (value2 == 5) {
            return TypeCmdCtrlThreadReset;
        }
        if (value2 == 6) {
            return TypeRespCtrlThreadReset;
        }
        if (value2 == 7) {
            return TypeCmdCtrlThreadReprov;
        }
        if (value2 != 8) {
            return null;
        }
        return TypeRespCtrlThreadReprov;
    }

    public static Internal.EnumLiteMap<CtrlMsgType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return CtrlMsgTypeVerifier.INSTANCE;
    }

    private CtrlMsgType(int value2) {
        this.value = value2;
    }
}
