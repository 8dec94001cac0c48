package com.philips.cl.daconnect;

import ap.q_2;

/**
 * Supplies the default DaIotConnect configuration on each get() call.
 */
public final class DaIotConnectSupplier implements q_2 {
    @Override
    public final Object get() {
        return DaIotConnect.defaultConfiguration();
    }
}
