package com.taltevio.jde.samba.data.remote.api.jdeauth;

import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService;

import app.ui.util.x_2;

import vo.d_2;

import yp.a_2;

/**
 * Provider for JdeAuthRemoteSource, built around the plain JSON service; no instance is reused
 * between get() calls.
 */
public final class JdeAuthRemoteSource_Factory implements d_2 {
    private final d_2 apiServiceProvider;

    public JdeAuthRemoteSource_Factory(d_2 apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Adapts a plain provider through x_2.h before storing it.
     */
    public static JdeAuthRemoteSource_Factory create(a_2 apiServiceProvider) {
        return new JdeAuthRemoteSource_Factory(
            x_2.h(apiServiceProvider));
    }

    public static JdeAuthRemoteSource_Factory create(d_2 apiServiceProvider) {
        return new JdeAuthRemoteSource_Factory(apiServiceProvider);
    }

    @Override
    public JdeAuthRemoteSource get() {
        return newInstance((PlainJsonApiService) this.apiServiceProvider.get());
    }

    public static JdeAuthRemoteSource newInstance(PlainJsonApiService apiService) {
        return new JdeAuthRemoteSource(apiService);
    }
}
