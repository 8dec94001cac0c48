/*
 * Supplies SalesforceApiSource objects to Dagger by pulling a SalesforceApiService from the stored
 * provider and passing it to the constructor, so each get() builds a new source.
 */
package com.taltevio.jde.samba.data.remote.api.salesforce;

import com.taltevio.jde.samba.data.remote.api.SalesforceApiService;


import dagger.internal.Provider;

import dagger.internal.Providers;

public final class SalesforceApiSource_Factory implements Provider {
    private final Provider apiServiceProvider;

    public SalesforceApiSource_Factory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public SalesforceApiSource get() {
        // The provider is raw, so its result is cast, and anything other than a
        // SalesforceApiService fails here with ClassCastException.
        return newInstance((SalesforceApiService) apiServiceProvider.get());
    }

    /**
     * Wraps the javax.inject.Provider so both create overloads store a Provider.
     */
    public static SalesforceApiSource_Factory create(javax.inject.Provider apiServiceProvider) {
        return new SalesforceApiSource_Factory(Providers.asDaggerProvider(apiServiceProvider));
    }

    public static SalesforceApiSource_Factory create(
            Provider apiServiceProvider) {
        // Stores the provider as given, with no adaptation.
        return new SalesforceApiSource_Factory(apiServiceProvider);
    }

    public static SalesforceApiSource newInstance(SalesforceApiService apiService) {
        return new SalesforceApiSource(apiService);
    }
}
