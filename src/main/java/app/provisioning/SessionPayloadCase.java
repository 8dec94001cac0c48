/*
 * Names session payload cases by number: 20 to 23 for SC0, SR0, SC1 and SR1, and 0 when no payload
 * is set.
 */
package app.provisioning;

public enum SessionPayloadCase {
    SC0(20),
    SR0(21),
    SC1(22),
    SR1(23),
    PAYLOAD_NOT_SET(0);

    private final int value;

    @Deprecated
    public static SessionPayloadCase valueOf(int value) {
        return forNumber(value);
    }

    private SessionPayloadCase(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0 and 20 to 23 gives null. For example, forNumber(22) is SC1 and
     * forNumber(24) is null.
     */
    public static SessionPayloadCase forNumber(int value) {
        switch (value) {
            case 20:
                return SC0;
            case 21:
                return SR0;
            case 22:
                return SC1;
            case 23:
                return SR1;
        }
        if (value == 0) {
            return PAYLOAD_NOT_SET;
        }
        return null;
    }

    public int getNumber() {
        return this.value;
    }
}
