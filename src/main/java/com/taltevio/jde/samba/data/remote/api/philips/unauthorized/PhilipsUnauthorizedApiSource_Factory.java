package com.taltevio.jde.samba.data.remote.api.philips.unauthorized;

import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService;

import app.ui.util.x_2;

import vo.d_2;

import yp.a_2;

/**
 * Provider for PhilipsUnauthorizedApiSource around the unauthorized HAL service; a new source is
 * built on each get().
 */
public final class PhilipsUnauthorizedApiSource_Factory implements d_2 {
    private final d_2 apiServiceProvider;

    public PhilipsUnauthorizedApiSource_Factory(d_2 apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Adapts a plain provider through x_2.h so both create overloads store the same type.
     */
    public static PhilipsUnauthorizedApiSource_Factory create(a_2 apiServiceProvider) {
        return new PhilipsUnauthorizedApiSource_Factory(
            x_2.h(apiServiceProvider));
    }

    public static PhilipsUnauthorizedApiSource_Factory create(d_2 apiServiceProvider) {
        return new PhilipsUnauthorizedApiSource_Factory(apiServiceProvider);
    }

    @Override
    public PhilipsUnauthorizedApiSource get() {
        return newInstance((HalUnauthorizedApiService) this.apiServiceProvider.get());
    }

    public static PhilipsUnauthorizedApiSource newInstance(HalUnauthorizedApiService apiService) {
        return new PhilipsUnauthorizedApiSource(apiService);
    }
}
