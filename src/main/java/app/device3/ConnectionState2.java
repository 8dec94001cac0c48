/*
 * Device connection states, each paired with the string resource of its error message. CONNECTED
 * carries 0 instead of a resource id.
 */
package app.device3;

import com.jdecoffee.lorbarista.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState2 {
    CONNECTED(0),
    NOT_CONNECTED(R.string.error_iot_not_connected),
    NO_WIFI(R.string.error_iot_no_wifi),
    STILL_CONNECTING(R.string.error_iot_still_connecting),
    UPDATE_IN_PROGRESS(R.string.ota_update_description),
    UNKNOWN_ERROR(R.string.error_iot_unknown_connection_error);

    private final int errorMessageRes;

    ConnectionState2(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    /**
     * Built once from values(), so getEntries does not pay for the array copy that values() makes
     * on every call.
     */
    private static final EnumEntries<ConnectionState2> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionState2> getEntries() {
        return entries;
    }

    public final int getErrorMessageRes() {
        return errorMessageRes;
    }
}
