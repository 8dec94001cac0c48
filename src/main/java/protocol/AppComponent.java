package protocol;

/**
 * Which field of the cloud config payload oneof is set: 10 the command, 11 the response, 0 none.
 */
public enum AppComponent {
    CMD_GET_SET_DETAILS(10),
    RESP_GET_SET_DETAILS(11),
    PAYLOAD_NOT_SET(0);

    private final int value;

    AppComponent(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number that is neither 0, 10 nor 11.
     */
    public static AppComponent forNumber(int value) {
        switch (value) {
            case 10:
                return CMD_GET_SET_DETAILS;
            case 11:
                return RESP_GET_SET_DETAILS;
            case 0:
                return PAYLOAD_NOT_SET;
        }
        return null;
    }

    public int getNumber() {
        return value;
    }
}
