/*
 * Names which payload a config message carries by case number: 10 to 21 for the twelve Wi-Fi and
 * Thread commands and responses, in the same order as ConfigMsgType, and 0 when no payload is set.
 * Unlike ConfigMsgType, it has no UNRECOGNIZED constant and no value map or verifier.
 */
package app.provisioning;

public enum ConfigPayloadCase {
    CMD_GET_WIFI_STATUS(10),
    RESP_GET_WIFI_STATUS(11),
    CMD_SET_WIFI_CONFIG(12),
    RESP_SET_WIFI_CONFIG(13),
    CMD_APPLY_WIFI_CONFIG(14),
    RESP_APPLY_WIFI_CONFIG(15),
    CMD_GET_THREAD_STATUS(16),
    RESP_GET_THREAD_STATUS(17),
    CMD_SET_THREAD_CONFIG(18),
    RESP_SET_THREAD_CONFIG(19),
    CMD_APPLY_THREAD_CONFIG(20),
    RESP_APPLY_THREAD_CONFIG(21),
    PAYLOAD_NOT_SET(0);

    private final int value;

    @Deprecated
    public static ConfigPayloadCase valueOf(int value) {
        return forNumber(value);
    }

    private ConfigPayloadCase(int value) {
        this.value = value;
    }

    /**
     * Each case number is the matching ConfigMsgType number plus 10. For example, 14 gives
     * CMD_APPLY_WIFI_CONFIG, and ConfigMsgType 4 is TypeCmdApplyWifiConfig. 0 gives
     * PAYLOAD_NOT_SET, and any other number gives null.
     */
    public static ConfigPayloadCase forNumber(int value) {
        switch (value) {
            case 10:
                return CMD_GET_WIFI_STATUS;
            case 11:
                return RESP_GET_WIFI_STATUS;
            case 12:
                return CMD_SET_WIFI_CONFIG;
            case 13:
                return RESP_SET_WIFI_CONFIG;
            case 14:
                return CMD_APPLY_WIFI_CONFIG;
            case 15:
                return RESP_APPLY_WIFI_CONFIG;
            case 16:
                return CMD_GET_THREAD_STATUS;
            case 17:
                return RESP_GET_THREAD_STATUS;
            case 18:
                return CMD_SET_THREAD_CONFIG;
            case 19:
                return RESP_SET_THREAD_CONFIG;
            case 20:
                return CMD_APPLY_THREAD_CONFIG;
            case 21:
                return RESP_APPLY_THREAD_CONFIG;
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
