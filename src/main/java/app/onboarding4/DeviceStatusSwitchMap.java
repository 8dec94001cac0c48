/*
 * Builds two ordinal-indexed tables once, at class initialisation, giving each listed
 * protocol-version and provisioning-status constant a fixed case number. A switch that reads these
 * tables keeps its meaning even if the order of the enum constants changes.
 */
package app.onboarding4;

import com.philips.cl.daconnect.device_management.model.DeviceProtocolVersion;
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus;

/*
 * Ordinal lookup tables used when switching over the protocol version and provisioning status enums.
 */
public abstract class DeviceStatusSwitchMap {
    public static final int[] $SwitchMap$com$philips$cl$daconnect$device_management$model$DeviceProtocolVersion;
    public static final int[] $SwitchMap$com$philips$cl$daconnect$device_management$model$DeviceProvisioningStatus;

    static {
        // Sized from values(), so every ordinal has a slot; unlisted constants keep 0.
        int[] protocolMap = new int[DeviceProtocolVersion.values().length];
        try {
            protocolMap[DeviceProtocolVersion.VERSION_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protocolMap[DeviceProtocolVersion.VERSION_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$philips$cl$daconnect$device_management$model$DeviceProtocolVersion = protocolMap;
        // Six statuses map to 1 through 6; for example, if UNAUTHORIZED had ordinal 2,
        // statusMap[2] would hold 6.
        int[] statusMap = new int[DeviceProvisioningStatus.values().length];
        try {
            statusMap[DeviceProvisioningStatus.ONLY_WIFI_PROVISIONED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DeviceProvisioningStatus.ONLY_CLOUD_PROVISIONED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DeviceProvisioningStatus.WIFI_AND_CLOUD_PROVISIONED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DeviceProvisioningStatus.CLOUD_PROVISIONING_IN_PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DeviceProvisioningStatus.UNPROVISIONED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DeviceProvisioningStatus.UNAUTHORIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$philips$cl$daconnect$device_management$model$DeviceProvisioningStatus = statusMap;
    }
}
