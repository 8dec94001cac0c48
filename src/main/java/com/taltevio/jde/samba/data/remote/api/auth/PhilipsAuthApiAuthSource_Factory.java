/*
 * Supplies PhilipsAuthApiAuthSource objects, each built around a PhilipsAuthApiService taken from
 * the stored provider when get() is called. The two create overloads differ only in the provider
 * type they accept. newInstance lets callers build a source directly from a service they already
 * hold.
 */
package com.taltevio.jde.samba.data.remote.api.auth;

import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService;

import dagger.internal.Providers;

import dagger.internal.Provider;


public final class PhilipsAuthApiAuthSource_Factory implements Provider {
    private final Provider apiServiceProvider;

    public PhilipsAuthApiAuthSource_Factory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Adapts a plain provider through x_2.h so it is stored as a Provider like the other overload.
     */
    public static PhilipsAuthApiAuthSource_Factory create(javax.inject.Provider apiServiceProvider) {
        return new PhilipsAuthApiAuthSource_Factory(
            Providers.asDaggerProvider(apiServiceProvider));
    }

    public static PhilipsAuthApiAuthSource_Factory create(Provider apiServiceProvider) {
        return new PhilipsAuthApiAuthSource_Factory(apiServiceProvider);
    }

    @Override
    public PhilipsAuthApiAuthSource get() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // PhilipsAuthApiService.
        return newInstance((PhilipsAuthApiService) this.apiServiceProvider.get());
    }

    /**
     * Builds a new source on each call; nothing is cached here.
     */
    public static PhilipsAuthApiAuthSource newInstance(PhilipsAuthApiService apiService) {
        return new PhilipsAuthApiAuthSource(apiService);
    }
}
