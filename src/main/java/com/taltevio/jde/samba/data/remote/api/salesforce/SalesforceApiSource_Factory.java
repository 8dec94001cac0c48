package com.taltevio.jde.samba.data.remote.api.salesforce;

import com.taltevio.jde.samba.data.remote.api.SalesforceApiService;

import deferred.Lazy;

import inject.Provider2;

import support.ProviderAdapters;

/**
 * Builds a SalesforceApiSource from a SalesforceApiService supplied through a provider, so the
 * service is resolved only when get is called.
 */
public final class SalesforceApiSource_Factory implements Provider2 {
    private final Provider2 apiServiceProvider;

    public SalesforceApiSource_Factory(Provider2 apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public SalesforceApiSource get() {
        // Each call fetches the service again and builds a new source; whether the service is
        // shared depends on the provider's scoping.
        return newInstance((SalesforceApiService) apiServiceProvider.get());
    }

    /**
     * Wraps the Lazy so both create overloads store a Provider2.
     */
    public static SalesforceApiSource_Factory create(Lazy apiServiceProvider) {
        return new SalesforceApiSource_Factory(ProviderAdapters.asProvider2(apiServiceProvider));
    }

    public static SalesforceApiSource_Factory create(
            Provider2 apiServiceProvider) {
        return new SalesforceApiSource_Factory(apiServiceProvider);
    }

    public static SalesforceApiSource newInstance(SalesforceApiService apiService) {
        return new SalesforceApiSource(apiService);
    }
}
