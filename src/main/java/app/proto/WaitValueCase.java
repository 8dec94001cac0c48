/*
 * Names which wait value is set: WAIT_TIME at 1, WAIT_TEMPERATURE at 2, and 0 for none. forNumber
 * returns null for any other number, for example 3, and the deprecated valueOf(int) does the same.
 */
package app.proto;

public enum WaitValueCase {
    WAIT_TIME(1),
    WAIT_TEMPERATURE(2),
    WAITVALUE_NOT_SET(0);
    
    private final int value;

    @Deprecated
    public static WaitValueCase valueOf(int value2) {
        return forNumber(value2);
    }

    private WaitValueCase(int value2) {
        this.value = value2;
    }

    public int getNumber() {
        return this.value;
    }

    public static WaitValueCase forNumber(int value2) {
        if (value2 == 0) {
            return WAITVALUE_NOT_SET;
        }
        if (value2 == 1) {
            return WAIT_TIME;
        }
        if (value2 == 2) {
            return WAIT_TEMPERATURE;
        }
        return null;
    }
}
