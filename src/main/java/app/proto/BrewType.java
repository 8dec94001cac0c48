/*
 * Protobuf enum of brew types with numbers 0 to 3, plus UNRECOGNIZED at -1. forNumber turns a
 * number into a constant. BrewTypeValueMap and BrewTypeVerifier both delegate to it, so all three
 * agree on which numbers are known.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum BrewType implements Internal.EnumLite {
    UNSPECIFIED(0),
    RISTRETTO(1),
    ESPRESSO(2),
    LUNGO(3),
    UNRECOGNIZED(-1);
    
    public static final int ESPRESSO_VALUE = 2;
    public static final int LUNGO_VALUE = 3;
    public static final int RISTRETTO_VALUE = 1;
    public static final int UNSPECIFIED_VALUE = 0;
    private static final Internal.EnumLiteMap<BrewType> internalValueMap = new BrewTypeValueMap();
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // The -1 stored for UNRECOGNIZED is never returned; asking for it throws
        // IllegalArgumentException.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static BrewType valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Example: 2 gives ESPRESSO and 3 gives LUNGO, while 4 or -1 give null. UNRECOGNIZED never
     * comes from this method.
     */
    public static BrewType forNumber(int value2) {
        if (value2 == 0) {
            return UNSPECIFIED;
        }
        if (value2 == 1) {
            return RISTRETTO;
        }
        if (value2 == 2) {
            return ESPRESSO;
        }
        if (value2 != 3) {
            return null;
        }
        return LUNGO;
    }

    public static Internal.EnumLiteMap<BrewType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return BrewTypeVerifier.INSTANCE;
    }

    private BrewType(int value2) {
        this.value = value2;
    }
}
