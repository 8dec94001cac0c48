package com.taltevio.jde.samba.data.remote.api.auth;

import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService;

import app.ui.util.x_2;

import vo.d_2;

import yp.a_2;

/**
 * Provider for PhilipsAuthApiAuthSource; each get() builds a new source around the service the
 * provider returns.
 */
public final class PhilipsAuthApiAuthSource_Factory implements d_2 {
    private final d_2 apiServiceProvider;

    public PhilipsAuthApiAuthSource_Factory(d_2 apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Adapts a plain provider through x_2.h so it is stored as a d_2 like the other overload.
     */
    public static PhilipsAuthApiAuthSource_Factory create(a_2 apiServiceProvider) {
        return new PhilipsAuthApiAuthSource_Factory(
            x_2.h(apiServiceProvider));
    }

    public static PhilipsAuthApiAuthSource_Factory create(d_2 apiServiceProvider) {
        return new PhilipsAuthApiAuthSource_Factory(apiServiceProvider);
    }

    @Override
    public PhilipsAuthApiAuthSource get() {
        return newInstance((PhilipsAuthApiService) this.apiServiceProvider.get());
    }

    public static PhilipsAuthApiAuthSource newInstance(PhilipsAuthApiService apiService) {
        return new PhilipsAuthApiAuthSource(apiService);
    }
}
