/*
 * Names which payload a scan message carries by case number: 10 to 21 for the twelve Wi-Fi and
 * Thread scan commands and responses, in ScanMsgType order, and 0 when no payload is set. It has
 * no UNRECOGNIZED constant, value map or verifier.
 */
package app.provisioning;

public enum ScanPayloadCase {
    CMD_SCAN_WIFI_START(10),
    RESP_SCAN_WIFI_START(11),
    CMD_SCAN_WIFI_STATUS(12),
    RESP_SCAN_WIFI_STATUS(13),
    CMD_SCAN_WIFI_RESULT(14),
    RESP_SCAN_WIFI_RESULT(15),
    CMD_SCAN_THREAD_START(16),
    RESP_SCAN_THREAD_START(17),
    CMD_SCAN_THREAD_STATUS(18),
    RESP_SCAN_THREAD_STATUS(19),
    CMD_SCAN_THREAD_RESULT(20),
    RESP_SCAN_THREAD_RESULT(21),
    PAYLOAD_NOT_SET(0);

    private final int value;

    @Deprecated
    public static ScanPayloadCase valueOf(int value) {
        return forNumber(value);
    }

    private ScanPayloadCase(int value) {
        this.value = value;
    }

    /**
     * Each case number is the matching ScanMsgType number plus 10. For example, 12 gives
     * CMD_SCAN_WIFI_STATUS, and ScanMsgType 2 is TypeCmdScanWifiStatus. 0 gives PAYLOAD_NOT_SET,
     * and any other number gives null.
     */
    public static ScanPayloadCase forNumber(int value) {
        switch (value) {
            case 10:
                return CMD_SCAN_WIFI_START;
            case 11:
                return RESP_SCAN_WIFI_START;
            case 12:
                return CMD_SCAN_WIFI_STATUS;
            case 13:
                return RESP_SCAN_WIFI_STATUS;
            case 14:
                return CMD_SCAN_WIFI_RESULT;
            case 15:
                return RESP_SCAN_WIFI_RESULT;
            case 16:
                return CMD_SCAN_THREAD_START;
            case 17:
                return RESP_SCAN_THREAD_START;
            case 18:
                return CMD_SCAN_THREAD_STATUS;
            case 19:
                return RESP_SCAN_THREAD_STATUS;
            case 20:
                return CMD_SCAN_THREAD_RESULT;
            case 21:
                return RESP_SCAN_THREAD_RESULT;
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
