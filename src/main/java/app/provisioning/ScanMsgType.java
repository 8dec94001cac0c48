/*
 * Maps the twelve network-scan message kinds to the wire numbers 0 to 11, with commands on even
 * numbers and responses on odd ones, covering Wi-Fi start, status and result and then the same
 * three for Thread, plus UNRECOGNIZED for numbers it does not know. forNumber is the only
 * number-to-constant lookup, and valueOf, ScanMsgValueMap and ScanMsgVerifier all route through
 * it.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public enum ScanMsgType implements Internal.EnumLite {
    TypeCmdScanWifiStart(0),
    TypeRespScanWifiStart(1),
    TypeCmdScanWifiStatus(2),
    TypeRespScanWifiStatus(3),
    TypeCmdScanWifiResult(4),
    TypeRespScanWifiResult(5),
    TypeCmdScanThreadStart(6),
    TypeRespScanThreadStart(7),
    TypeCmdScanThreadStatus(8),
    TypeRespScanThreadStatus(9),
    TypeCmdScanThreadResult(10),
    TypeRespScanThreadResult(11),
    /**
     * UNRECOGNIZED carries -1, but forNumber never returns it and getNumber refuses it.
     */
    UNRECOGNIZED(-1);

    /**
     * Set once by the static block at the bottom to a ScanMsgValueMap, and returned unchanged by
     * internalGetValueMap.
     */
    private static final Internal.EnumLiteMap<ScanMsgType> internalValueMap;

    private final int value;

    @Deprecated
    public static ScanMsgType valueOf(int value) {
        return forNumber(value);
    }

    private ScanMsgType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 11. For example, forNumber(5) gives
     * TypeRespScanWifiResult and forNumber(-1) gives null.
     */
    public static ScanMsgType forNumber(int value) {
        switch (value) {
            case TypeCmdScanWifiStart_VALUE:
                return TypeCmdScanWifiStart;
            case TypeRespScanWifiStart_VALUE:
                return TypeRespScanWifiStart;
            case TypeCmdScanWifiStatus_VALUE:
                return TypeCmdScanWifiStatus;
            case TypeRespScanWifiStatus_VALUE:
                return TypeRespScanWifiStatus;
            case TypeCmdScanWifiResult_VALUE:
                return TypeCmdScanWifiResult;
            case TypeRespScanWifiResult_VALUE:
                return TypeRespScanWifiResult;
            case TypeCmdScanThreadStart_VALUE:
                return TypeCmdScanThreadStart;
            case TypeRespScanThreadStart_VALUE:
                return TypeRespScanThreadStart;
            case TypeCmdScanThreadStatus_VALUE:
                return TypeCmdScanThreadStatus;
            case TypeRespScanThreadStatus_VALUE:
                return TypeRespScanThreadStatus;
            case TypeCmdScanThreadResult_VALUE:
                return TypeCmdScanThreadResult;
            case TypeRespScanThreadResult_VALUE:
                return TypeRespScanThreadResult;

        }
        return null;
    }
    
    public static Internal.EnumLiteMap<ScanMsgType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Range checks go back through forNumber, so exactly 0 to 11 are accepted.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return ScanMsgVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // The empty branch falls through to the throw, so only UNRECOGNIZED throws.
        if (this == UNRECOGNIZED) {
        }
        else {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * These constants must equal the constructor arguments above so that forNumber and getNumber
     * stay inverse to each other.
     */
    public static final int TypeCmdScanThreadResult_VALUE = 10;
    public static final int TypeCmdScanThreadStart_VALUE = 6;
    public static final int TypeCmdScanThreadStatus_VALUE = 8;
    public static final int TypeCmdScanWifiResult_VALUE = 4;
    public static final int TypeCmdScanWifiStart_VALUE = 0;
    public static final int TypeCmdScanWifiStatus_VALUE = 2;
    public static final int TypeRespScanThreadResult_VALUE = 11;
    public static final int TypeRespScanThreadStart_VALUE = 7;
    public static final int TypeRespScanThreadStatus_VALUE = 9;
    public static final int TypeRespScanWifiResult_VALUE = 5;
    public static final int TypeRespScanWifiStart_VALUE = 1;
    public static final int TypeRespScanWifiStatus_VALUE = 3;

    static {
        // Runs at class initialization, so the map is in place before internalGetValueMap can be
        // called.
        internalValueMap = new ScanMsgValueMap();
    }

}
