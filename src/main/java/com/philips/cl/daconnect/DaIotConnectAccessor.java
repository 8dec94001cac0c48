/*
 * A Function0 that returns one DaIotConnect member on each invoke, chosen by the type fixed at
 * construction. Values 0 to 5 each map to one named accessor. The result is typed as Object, so
 * callers must cast it to the member they asked for.
 */
package com.philips.cl.daconnect;

public final class DaIotConnectAccessor implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final DaIotConnect connect;

    public DaIotConnectAccessor(DaIotConnect daIotConnect, int i) {
        this.type = i;
        this.connect = daIotConnect;
    }

    // Returns the DaIotConnect member selected by type.
    @Override
    public final Object invoke() {
        int i = this.type;
        DaIotConnect daIotConnect = this.connect;
        switch (i) {
            case 0:
                return DaIotConnect.httpClientOf(daIotConnect);
            case 1:
                return DaIotConnect.authenticationServiceOf(daIotConnect);
            case 2:
                return DaIotConnect.mqttClientOf(daIotConnect);
            case 3:
                return DaIotConnect.remoteClientOf(daIotConnect);
            case 4:
                return DaIotConnect.deviceClientOf(daIotConnect);
            case 5:
                return DaIotConnect.serviceClientOf(daIotConnect);
            // Any type other than 0 to 5, for example 6 or -1, returns the notification client.
            default:
                return DaIotConnect.notificationClientOf(daIotConnect);
        }
    }
}
