package com.taltevio.jde.samba.data.remote.interceptors;

import ac.SessionSource;

import deferred.Lazy;

import inject.Provider2;

import support.ProviderAdapters;

/**
 * Builds a JdeAuthHeaderInterceptor from a SessionSource looked up through the provider.
 */
public final class JdeAuthHeaderInterceptor_Factory implements Provider2 {
    private final Provider2 sessionSourceProvider;

    public JdeAuthHeaderInterceptor_Factory(Provider2 sessionSourceProvider) {
        this.sessionSourceProvider = sessionSourceProvider;
    }

    @Override
    public JdeAuthHeaderInterceptor get() {
        // A new interceptor is built on every get; the SessionSource is shared only if its
        // provider is scoped.
        return newInstance((SessionSource) sessionSourceProvider.get());
    }

    /**
     * Adapts the Lazy to Provider2 so both create overloads reach the same constructor.
     */
    public static JdeAuthHeaderInterceptor_Factory create(
            Lazy sessionSourceProvider) {
        return new JdeAuthHeaderInterceptor_Factory(ProviderAdapters.asProvider2(sessionSourceProvider));
    }

    public static JdeAuthHeaderInterceptor_Factory create(
            Provider2 sessionSourceProvider) {
        return new JdeAuthHeaderInterceptor_Factory(sessionSourceProvider);
    }

    public static JdeAuthHeaderInterceptor newInstance(SessionSource sessionSource) {
        return new JdeAuthHeaderInterceptor(sessionSource);
    }
}
