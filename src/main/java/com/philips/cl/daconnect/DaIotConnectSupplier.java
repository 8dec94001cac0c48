/*
 * An Rx Supplier that hands out DaIotConnect's default configuration on each get.
 */
package com.philips.cl.daconnect;

import io.reactivex.rxjava3.functions.Supplier;

public final class DaIotConnectSupplier implements Supplier<Object> {
    @Override
    public final Object get() {
        return DaIotConnect.defaultConfiguration();
    }
}
