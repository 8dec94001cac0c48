package com.taltevio.jde.samba.data.remote.api.philips;

import com.taltevio.jde.samba.data.remote.api.HalApiService;

import app.ui.util.x_2;

import vo.d_2;

import yp.a_2;

/**
 * Provider for ElraRaSource built around the HAL service; each get() asks the provider anew.
 */
public final class ElraRaSource_Factory implements d_2 {
    private final d_2 halApiServiceProvider;

    public ElraRaSource_Factory(d_2 halApiServiceProvider) {
        this.halApiServiceProvider = halApiServiceProvider;
    }

    /**
     * Adapts a plain provider through x_2.h before storing it.
     */
    public static ElraRaSource_Factory create(a_2 halApiServiceProvider) {
        return new ElraRaSource_Factory(
            x_2.h(halApiServiceProvider));
    }

    public static ElraRaSource_Factory create(d_2 halApiServiceProvider) {
        return new ElraRaSource_Factory(halApiServiceProvider);
    }

    @Override
    public ElraRaSource get() {
        return newInstance((HalApiService) this.halApiServiceProvider.get());
    }

    public static ElraRaSource newInstance(HalApiService halApiService) {
        return new ElraRaSource(halApiService);
    }
}
