/*
 * Names which Wi-Fi state member is set: 10 for a fail reason, 11 for connected, 0 when none;
 * forNumber returns null for any other number, such as 12.
 */
package app.provisioning;

public enum WifiStatusCase {
    WIFI_FAIL_REASON(10),
    WIFI_CONNECTED(11),
    STATE_NOT_SET(0);
    
    private final int value;

    @Deprecated
    public static WifiStatusCase valueOf(int value2) {
        return forNumber(value2);
    }

    private WifiStatusCase(int value2) {
        this.value = value2;
    }

    public static WifiStatusCase forNumber(int value2) {
        if (value2 == 0) {
            return STATE_NOT_SET;
        }
        if (value2 == 10) {
            return WIFI_FAIL_REASON;
        }
        if (value2 != 11) {
            return null;
        }
        return WIFI_CONNECTED;
    }

    public int getNumber() {
        return this.value;
    }
}
