// Stand-in for com.espressif.provisioning.ESPProvisionManager of Espressif's provisioning library
// (not served by Maven Central): the one place that creates and holds the device being provisioned.
package com.espressif.provisioning;

import android.content.Context;

public class ESPProvisionManager {
    private static ESPProvisionManager instance;

    private final Context context;
    private ESPDevice espDevice;

    private ESPProvisionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ESPProvisionManager getInstance(Context context) {
        if (instance == null) instance = new ESPProvisionManager(context);
        return instance;
    }

    /** Creates the device to provision; it replaces the one held before. */
    public synchronized ESPDevice createESPDevice(ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        if (espDevice != null) espDevice.disconnectDevice();
        espDevice = new ESPDevice(context, transportType, securityType);
        return espDevice;
    }

    public synchronized ESPDevice getEspDevice() {
        return espDevice;
    }
}
