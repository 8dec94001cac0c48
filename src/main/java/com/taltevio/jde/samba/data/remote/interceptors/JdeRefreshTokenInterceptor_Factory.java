/*
 * Creates a JdeRefreshTokenInterceptor on every get() call by reading both stored providers and
 * passing their values to the constructor. The fields are paired in a fixed way:
 * sessionManagerProvider must yield the SessionListener and loginToFusionUseCaseProvider the
 * IotSessionHolder.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import app.session.SessionListener;

import dagger.internal.Providers;

import app.brew4.IotSessionHolder;

/**
 * Builds a JdeRefreshTokenInterceptor from two providers: one supplying a SessionListener, one
 * supplying a IotSessionHolder.
 */
public final class JdeRefreshTokenInterceptor_Factory implements Provider {
    /**
     * Must produce a SessionListener, since get() casts its value to that type.
     */
    private final Provider sessionManagerProvider;

    /**
     * Must produce an IotSessionHolder, since get() casts its value to that type.
     */
    private final Provider loginToFusionUseCaseProvider;

    public JdeRefreshTokenInterceptor_Factory(Provider sessionManagerProvider,
                                              Provider loginToFusionUseCaseProvider
    ) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.loginToFusionUseCaseProvider = loginToFusionUseCaseProvider;
    }

    @Override
    public JdeRefreshTokenInterceptor get() {
        // Both providers are read on each call, the SessionListener one first and the
        // IotSessionHolder one second, because Java evaluates arguments left to right; a value of
        // the wrong type throws ClassCastException.
        return newInstance((SessionListener) sessionManagerProvider.get(),
                (IotSessionHolder) loginToFusionUseCaseProvider.get());
    }

    /**
     * Both javax.inject.Provider arguments are adapted to Provider, so the two overloads build identical
     * factories.
     */
    public static JdeRefreshTokenInterceptor_Factory create(
            javax.inject.Provider sessionManagerProvider,
            javax.inject.Provider loginToFusionUseCaseProvider
    ) {
        return new JdeRefreshTokenInterceptor_Factory(
                Providers.asDaggerProvider(sessionManagerProvider),
                Providers.asDaggerProvider(loginToFusionUseCaseProvider)
        );
    }

    public static JdeRefreshTokenInterceptor_Factory create(
            Provider sessionManagerProvider,
            Provider loginToFusionUseCaseProvider
    ) {
        // Keeps both providers as given, in the same argument order as the constructor.
        return new JdeRefreshTokenInterceptor_Factory(
                sessionManagerProvider,
                loginToFusionUseCaseProvider
        );
    }

    /**
     * Argument order matters: the SessionListener comes first and the IotSessionHolder second.
     */
    public static JdeRefreshTokenInterceptor newInstance(
            SessionListener sessionManager,
            IotSessionHolder loginToFusionUseCase
    ) {
        return new JdeRefreshTokenInterceptor(
                sessionManager,
                loginToFusionUseCase
        );
    }
}
