package com.taltevio.jde.samba.data.remote.interceptors;

import ac.SessionSource;

import deferred.Lazy;

import inject.Provider2;

import support.ProviderAdapters;

/**
 * Builds a PhilipsAuthAndLanguageHeaderInterceptor from a SessionSource resolved through the
 * provider each time get runs.
 */
public final class PhilipsAuthAndLanguageHeaderInterceptor_Factory implements Provider2 {
    private final Provider2 sessionSourceProvider;

    public PhilipsAuthAndLanguageHeaderInterceptor_Factory(
            Provider2 sessionSourceProvider) {
        this.sessionSourceProvider = sessionSourceProvider;
    }

    @Override
    public PhilipsAuthAndLanguageHeaderInterceptor get() {
        // The provider must yield a SessionSource, or the cast throws ClassCastException.
        return newInstance((SessionSource) sessionSourceProvider.get());
    }

    /**
     * Wraps the Lazy so it can be stored as the same Provider2 field as the other overload.
     */
    public static PhilipsAuthAndLanguageHeaderInterceptor_Factory create(
            Lazy sessionSourceProvider) {
        return new PhilipsAuthAndLanguageHeaderInterceptor_Factory(ProviderAdapters.asProvider2(sessionSourceProvider));
    }

    public static PhilipsAuthAndLanguageHeaderInterceptor_Factory create(
            Provider2 sessionSourceProvider) {
        return new PhilipsAuthAndLanguageHeaderInterceptor_Factory(sessionSourceProvider);
    }

    public static PhilipsAuthAndLanguageHeaderInterceptor newInstance(
            SessionSource sessionSource) {
        return new PhilipsAuthAndLanguageHeaderInterceptor(sessionSource);
    }
}
