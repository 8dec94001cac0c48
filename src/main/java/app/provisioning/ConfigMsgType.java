/*
 * Maps the twelve network-config message kinds to the wire numbers 0 to 11, with commands on even
 * numbers and responses on odd ones, first for Wi-Fi and then for Thread, plus UNRECOGNIZED for
 * numbers it does not know. forNumber is the only number-to-constant lookup. valueOf delegates to
 * it, and the value map from ConfigMsgValueMap and the verifier from ConfigMsgVerifier both call
 * back into it, so editing its switch changes all three at once.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public enum ConfigMsgType implements Internal.EnumLite {
    TypeCmdGetWifiStatus(0),
    TypeRespGetWifiStatus(1),
    TypeCmdSetWifiConfig(2),
    TypeRespSetWifiConfig(3),
    TypeCmdApplyWifiConfig(4),
    TypeRespApplyWifiConfig(5),
    TypeCmdGetThreadStatus(6),
    TypeRespGetThreadStatus(7),
    TypeCmdSetThreadConfig(8),
    TypeRespSetThreadConfig(9),
    TypeCmdApplyThreadConfig(10),
    TypeRespApplyThreadConfig(11),
    /**
     * UNRECOGNIZED carries -1, but forNumber never returns it and getNumber refuses it.
     */
    UNRECOGNIZED(-1);

    /**
     * Filled once by the static block at the bottom with a ConfigMsgValueMap, and returned as is
     * by every call to internalGetValueMap.
     */
    private static final Internal.EnumLiteMap<ConfigMsgType> internalValueMap;

    private final int value;

    @Deprecated
    public static ConfigMsgType valueOf(int value) {
        return forNumber(value);
    }

    private ConfigMsgType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 11, including -1. For example, forNumber(4) gives
     * TypeCmdApplyWifiConfig and forNumber(12) gives null. The case labels are the _VALUE
     * constants below, which must stay compile-time constants for the switch to compile.
     */
    public static ConfigMsgType forNumber(int value) {
        switch (value) {
            case TypeCmdGetWifiStatus_VALUE:
                return TypeCmdGetWifiStatus;
            case TypeRespGetWifiStatus_VALUE:
                return TypeRespGetWifiStatus;
            case TypeCmdSetWifiConfig_VALUE:
                return TypeCmdSetWifiConfig;
            case TypeRespSetWifiConfig_VALUE:
                return TypeRespSetWifiConfig;
            case TypeCmdApplyWifiConfig_VALUE:
                return TypeCmdApplyWifiConfig;
            case TypeRespApplyWifiConfig_VALUE:
                return TypeRespApplyWifiConfig;
            case TypeCmdGetThreadStatus_VALUE:
                return TypeCmdGetThreadStatus;
            case TypeRespGetThreadStatus_VALUE:
                return TypeRespGetThreadStatus;
            case TypeCmdSetThreadConfig_VALUE:
                return TypeCmdSetThreadConfig;
            case TypeRespSetThreadConfig_VALUE:
                return TypeRespSetThreadConfig;
            case TypeCmdApplyThreadConfig_VALUE:
                return TypeCmdApplyThreadConfig;
            case TypeRespApplyThreadConfig_VALUE:
                return TypeRespApplyThreadConfig;

        }
        return null;
    }
    
    public static Internal.EnumLiteMap<ConfigMsgType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The verifier answers isInRange through forNumber, so "in range" means exactly 0 to 11.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return ConfigMsgVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // The empty branch falls through to the throw, so only UNRECOGNIZED throws and every other
        // constant returns its number.
        if (this == UNRECOGNIZED) {
        }
        else {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * These constants repeat the constructor arguments above, and both must agree, or
     * forNumber(x).getNumber() would not give back x.
     */
    public static final int TypeCmdApplyThreadConfig_VALUE = 10;
    public static final int TypeCmdApplyWifiConfig_VALUE = 4;
    public static final int TypeCmdGetThreadStatus_VALUE = 6;
    public static final int TypeCmdGetWifiStatus_VALUE = 0;
    public static final int TypeCmdSetThreadConfig_VALUE = 8;
    public static final int TypeCmdSetWifiConfig_VALUE = 2;
    public static final int TypeRespApplyThreadConfig_VALUE = 11;
    public static final int TypeRespApplyWifiConfig_VALUE = 5;
    public static final int TypeRespGetThreadStatus_VALUE = 7;
    public static final int TypeRespGetWifiStatus_VALUE = 1;
    public static final int TypeRespSetThreadConfig_VALUE = 9;
    public static final int TypeRespSetWifiConfig_VALUE = 3;

    static {
        // Runs at class initialization, so the map exists before any caller can reach
        // internalGetValueMap.
        internalValueMap = new ConfigMsgValueMap();
    }

}
