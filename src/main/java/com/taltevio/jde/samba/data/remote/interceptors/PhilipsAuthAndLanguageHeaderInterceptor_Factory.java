/*
 * Builds PhilipsAuthAndLanguageHeaderInterceptor objects for Dagger, each constructed around the
 * SessionSource the stored provider yields. No instance is cached, so every get() produces a new
 * interceptor.
 */
package com.taltevio.jde.samba.data.remote.interceptors;

import ac.SessionSource;


import dagger.internal.Provider;

import dagger.internal.Providers;

public final class PhilipsAuthAndLanguageHeaderInterceptor_Factory implements Provider {
    private final Provider sessionSourceProvider;

    public PhilipsAuthAndLanguageHeaderInterceptor_Factory(
            Provider sessionSourceProvider) {
        this.sessionSourceProvider = sessionSourceProvider;
    }

    @Override
    public PhilipsAuthAndLanguageHeaderInterceptor get() {
        // Casts the raw provider value to SessionSource, and another type throws
        // ClassCastException.
        return newInstance((SessionSource) sessionSourceProvider.get());
    }

    /**
     * Wraps the javax.inject.Provider so it can be stored as the same Provider field as the other overload.
     */
    public static PhilipsAuthAndLanguageHeaderInterceptor_Factory create(
            javax.inject.Provider sessionSourceProvider) {
        return new PhilipsAuthAndLanguageHeaderInterceptor_Factory(Providers.asDaggerProvider(sessionSourceProvider));
    }

    public static PhilipsAuthAndLanguageHeaderInterceptor_Factory create(
            Provider sessionSourceProvider) {
        // No wrapping is needed, since the argument is already a Provider.
        return new PhilipsAuthAndLanguageHeaderInterceptor_Factory(sessionSourceProvider);
    }

    public static PhilipsAuthAndLanguageHeaderInterceptor newInstance(
            SessionSource sessionSource) {
        // Used by get(), and can be called directly when a SessionSource is at hand.
        return new PhilipsAuthAndLanguageHeaderInterceptor(sessionSource);
    }
}
