/*
 * Makes PhilipsUnauthorizedApiSource objects around a HalUnauthorizedApiService drawn from the
 * stored provider on every get(). Both create overloads leave a dagger Provider in the field, so
 * get() does not depend on which overload built the factory. newInstance bypasses the provider
 * entirely.
 */
package com.taltevio.jde.samba.data.remote.api.philips.unauthorized;

import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService;

import dagger.internal.Providers;

import dagger.internal.Provider;


public final class PhilipsUnauthorizedApiSource_Factory implements Provider {
    private final Provider apiServiceProvider;

    public PhilipsUnauthorizedApiSource_Factory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static PhilipsUnauthorizedApiSource_Factory create(javax.inject.Provider apiServiceProvider) {
        return new PhilipsUnauthorizedApiSource_Factory(
            Providers.asDaggerProvider(apiServiceProvider));
    }

    public static PhilipsUnauthorizedApiSource_Factory create(Provider apiServiceProvider) {
        return new PhilipsUnauthorizedApiSource_Factory(apiServiceProvider);
    }

    @Override
    public PhilipsUnauthorizedApiSource get() {
        // Creates a new source on each call; whether sources share a service is decided by the
        // provider, not here.
        return newInstance((HalUnauthorizedApiService) this.apiServiceProvider.get());
    }

    public static PhilipsUnauthorizedApiSource newInstance(HalUnauthorizedApiService apiService) {
        return new PhilipsUnauthorizedApiSource(apiService);
    }
}
