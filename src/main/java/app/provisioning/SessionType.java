/*
 * Maps four session steps, command 0, response 0, command 1 and response 1, to the wire numbers 0
 * to 3, plus UNRECOGNIZED for numbers it does not know. forNumber is the only lookup, and valueOf,
 * SessionValueMap and SessionTypeVerifier all use it.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public enum SessionType implements Internal.EnumLite {
    Session_Command0(0),
    Session_Response0(1),
    Session_Command1(2),
    Session_Response1(3),
    UNRECOGNIZED(-1);

    private static final Internal.EnumLiteMap<SessionType> internalValueMap;

    private final int value;

    @Deprecated
    public static SessionType valueOf(int value) {
        return forNumber(value);
    }

    private SessionType(int value) {
        this.value = value;
    }

    /**
     * Returns null for anything outside 0 to 3. For example, forNumber(2) is Session_Command1, and
     * both forNumber(4) and forNumber(-1) are null.
     */
    public static SessionType forNumber(int value) {
        switch (value) {
            case Session_Command0_VALUE:
                return Session_Command0;
            case Session_Response0_VALUE:
                return Session_Response0;
            case Session_Command1_VALUE:
                return Session_Command1;
            case Session_Response1_VALUE:
                return Session_Response1;

        }
        return null;
    }
    
    public static Internal.EnumLiteMap<SessionType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return SessionTypeVerifier.INSTANCE;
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
     * These constants must match the constructor arguments above, or forNumber and getNumber would
     * disagree.
     */
    public static final int Session_Command0_VALUE = 0;
    public static final int Session_Command1_VALUE = 2;
    public static final int Session_Response0_VALUE = 1;
    public static final int Session_Response1_VALUE = 3;

    static {
        internalValueMap = new SessionValueMap();
    }

}
