/*
 * The create overloads turn either a javax.inject or a dagger provider into the stored field.
 * get() casts the provider's value to HalApiService and passes it through newInstance to the
 * constructor.
 */
package com.taltevio.jde.samba.data.remote.api.philips;

import com.taltevio.jde.samba.data.remote.api.HalApiService;

import dagger.internal.Providers;

import dagger.internal.Provider;


/**
 * Provider for ElraRaSource built around the HAL service; each get() asks the provider anew.
 */
public final class ElraRaSource_Factory implements Provider {
    /**
     * Source of the service handed to every new ElraRaSource; it is set once in the constructor
     * and never reassigned.
     */
    private final Provider halApiServiceProvider;

    public ElraRaSource_Factory(Provider halApiServiceProvider) {
        this.halApiServiceProvider = halApiServiceProvider;
    }

    public static ElraRaSource_Factory create(javax.inject.Provider halApiServiceProvider) {
        return new ElraRaSource_Factory(
            Providers.asDaggerProvider(halApiServiceProvider));
    }

    public static ElraRaSource_Factory create(Provider halApiServiceProvider) {
        return new ElraRaSource_Factory(halApiServiceProvider);
    }

    @Override
    public ElraRaSource get() {
        return newInstance((HalApiService) this.halApiServiceProvider.get());
    }

    /**
     * Public, so a caller that already holds a HalApiService can build a source without going
     * through a provider.
     */
    public static ElraRaSource newInstance(HalApiService halApiService) {
        return new ElraRaSource(halApiService);
    }
}
