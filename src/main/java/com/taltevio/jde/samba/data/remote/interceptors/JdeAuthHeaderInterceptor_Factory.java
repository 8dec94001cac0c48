/*
 * Builds JdeAuthHeaderInterceptor objects for Dagger, giving each one the SessionSource the stored
 * provider returns at get() time, so every get() creates a new interceptor.
 */
package com.taltevio.jde.samba.data.remote.interceptors;

import ac.SessionSource;


import dagger.internal.Provider;

import dagger.internal.Providers;

public final class JdeAuthHeaderInterceptor_Factory implements Provider {
    private final Provider sessionSourceProvider;

    public JdeAuthHeaderInterceptor_Factory(Provider sessionSourceProvider) {
        this.sessionSourceProvider = sessionSourceProvider;
    }

    @Override
    public JdeAuthHeaderInterceptor get() {
        // The raw provider value is cast to SessionSource, and any other type throws
        // ClassCastException.
        return newInstance((SessionSource) sessionSourceProvider.get());
    }

    /**
     * Adapts the javax.inject.Provider to Provider so both create overloads reach the same constructor.
     */
    public static JdeAuthHeaderInterceptor_Factory create(
            javax.inject.Provider sessionSourceProvider) {
        return new JdeAuthHeaderInterceptor_Factory(Providers.asDaggerProvider(sessionSourceProvider));
    }

    public static JdeAuthHeaderInterceptor_Factory create(
            Provider sessionSourceProvider) {
        // Uses the Provider as given, without adaptation.
        return new JdeAuthHeaderInterceptor_Factory(sessionSourceProvider);
    }

    /**
     * Calls the constructor directly, so it also serves callers that already hold a SessionSource.
     */
    public static JdeAuthHeaderInterceptor newInstance(SessionSource sessionSource) {
        return new JdeAuthHeaderInterceptor(sessionSource);
    }
}
