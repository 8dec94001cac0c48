/*
 * Names which stop value is set: STOP_TIME at 3, STOP_VOLUME at 4, and 0 for none. forNumber maps
 * only those three numbers and returns null for any other, such as 1 or 5.
 */
package app.proto;

public enum StopValueCase {
    STOP_TIME(3),
    STOP_VOLUME(4),
    STOPVALUE_NOT_SET(0);
    
    private final int value;

    @Deprecated
    public static StopValueCase valueOf(int value2) {
        return forNumber(value2);
    }

    private StopValueCase(int value2) {
        this.value = value2;
    }

    public int getNumber() {
        return this.value;
    }

    public static StopValueCase forNumber(int value2) {
        if (value2 == 0) {
            return STOPVALUE_NOT_SET;
        }
        if (value2 == 3) {
            return STOP_TIME;
        }
        if (value2 == 4) {
            return STOP_VOLUME;
        }
        return null;
    }
}
