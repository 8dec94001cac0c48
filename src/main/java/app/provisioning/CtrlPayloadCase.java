/*
 * Lists the payload cases with their numbers, 11 through 18, plus PAYLOAD_NOT_SET as 0. forNumber
 * maps a number back to its case and returns null for any other value, such as 1 or 19.
 */
package app.provisioning;

public enum CtrlPayloadCase {
    CMD_CTRL_WIFI_RESET(11),
    RESP_CTRL_WIFI_RESET(12),
    CMD_CTRL_WIFI_REPROV(13),
    RESP_CTRL_WIFI_REPROV(14),
    CMD_CTRL_THREAD_RESET(15),
    RESP_CTRL_THREAD_RESET(16),
    CMD_CTRL_THREAD_REPROV(17),
    RESP_CTRL_THREAD_REPROV(18),
    PAYLOAD_NOT_SET(0);
    
    private final int value;

    @Deprecated
    public static CtrlPayloadCase valueOf(int value2) {
        return forNumber(value2);
    }

    private CtrlPayloadCase(int value2) {
        this.value = value2;
    }

    public static CtrlPayloadCase forNumber(int value2) {
        if (value2 == 0) {
            return PAYLOAD_NOT_SET;
        }
        if (value2 == 11) {
            return CMD_CTRL_WIFI_RESET;
        }
        if (value2 == 12) {
            return RESP_CTRL_WIFI_RESET;
        }
        if (value2 == 13) {
            return CMD_CTRL_WIFI_REPROV;
        }
        if (value2 == 14) {
            return RESP_CTRL_WIFI_REPROV;
        }
        if (value2 == 15) {
            return CMD_CTRL_THREAD_RESET;
        }
        if (value2 == 16) {
            return RESP_CTRL_THREAD_RESET;
        }
        if (value2 == 17) {
            return CMD_CTRL_THREAD_REPROV;
        }
        if (value2 != 18) {
            return null;
        }
        return RESP_CTRL_THREAD_REPROV;
    }

    /**
     * Unlike the message type enums, every constant here, PAYLOAD_NOT_SET included, has a usable
     * number, so this never throws.
     */
    public int getNumber() {
        return this.value;
    }
}
