/*
 * Names which thread state member is set: 10 for a fail reason, 11 for attached, 0 when none;
 * forNumber returns null for any other number, such as 12.
 */
package app.provisioning;

public enum ThreadStatusCase {
    THREAD_FAIL_REASON(10),
    THREAD_ATTACHED(11),
    STATE_NOT_SET(0);

    private final int value;

    @Deprecated
    public static ThreadStatusCase valueOf(int value2) {
        return forNumber(value2);
    }

    private ThreadStatusCase(int value2) {
        this.value = value2;
    }

    public static ThreadStatusCase forNumber(int value2) {
        if (value2 == 0) {
            return STATE_NOT_SET;
        }
        if (value2 == 10) {
            return THREAD_FAIL_REASON;
        }
        if (value2 != 11) {
            return null;
        }
        return THREAD_ATTACHED;
    }

    public int getNumber() {
        return this.value;
    }
}
