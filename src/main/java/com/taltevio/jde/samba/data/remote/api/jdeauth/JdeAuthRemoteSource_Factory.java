/*
 * Builds JdeAuthRemoteSource objects around a PlainJsonApiService fetched from the stored provider
 * each time get() runs. Either create overload leaves a dagger Provider in the field. newInstance
 * skips the provider when a service is already at hand.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth;

import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService;

import dagger.internal.Providers;

import dagger.internal.Provider;


public final class JdeAuthRemoteSource_Factory implements Provider {
    private final Provider apiServiceProvider;

    public JdeAuthRemoteSource_Factory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * The javax.inject overload wraps its argument so get() can treat both kinds of provider the
     * same way.
     */
    public static JdeAuthRemoteSource_Factory create(javax.inject.Provider apiServiceProvider) {
        return new JdeAuthRemoteSource_Factory(
            Providers.asDaggerProvider(apiServiceProvider));
    }

    public static JdeAuthRemoteSource_Factory create(Provider apiServiceProvider) {
        return new JdeAuthRemoteSource_Factory(apiServiceProvider);
    }

    @Override
    public JdeAuthRemoteSource get() {
        // Nothing is cached, so two get() calls yield two distinct sources; whether they share a
        // service depends on the provider.
        return newInstance((PlainJsonApiService) this.apiServiceProvider.get());
    }

    public static JdeAuthRemoteSource newInstance(PlainJsonApiService apiService) {
        return new JdeAuthRemoteSource(apiService);
    }
}
