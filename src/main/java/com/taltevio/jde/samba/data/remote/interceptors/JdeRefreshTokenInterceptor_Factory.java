package com.taltevio.jde.samba.data.remote.interceptors;

import deferred.Lazy;

import inject.Provider2;

import app.session.SessionListener;

import support.ProviderAdapters;

import app.brew4.LoginToFusionUseCase;

/**
 * Builds a JdeRefreshTokenInterceptor from two providers: one supplying a SessionListener, one
 * supplying a LoginToFusionUseCase.
 */
public final class JdeRefreshTokenInterceptor_Factory implements Provider2 {
    /**
     * The field is named for a session manager, but its value is cast to SessionListener in get.
     */
    private final Provider2 sessionManagerProvider;

    private final Provider2 loginToFusionUseCaseProvider;

    public JdeRefreshTokenInterceptor_Factory(Provider2 sessionManagerProvider,
                                              Provider2 loginToFusionUseCaseProvider
    ) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.loginToFusionUseCaseProvider = loginToFusionUseCaseProvider;
    }

    @Override
    public JdeRefreshTokenInterceptor get() {
        // Both dependencies are resolved on every get, in argument order; a wrong type from either
        // provider fails its cast.
        return newInstance((SessionListener) sessionManagerProvider.get(),
                (LoginToFusionUseCase) loginToFusionUseCaseProvider.get());
    }

    /**
     * Both Lazy arguments are adapted to Provider2, so the two overloads build identical
     * factories.
     */
    public static JdeRefreshTokenInterceptor_Factory create(
            Lazy sessionManagerProvider,
            Lazy loginToFusionUseCaseProvider
    ) {
        return new JdeRefreshTokenInterceptor_Factory(
                ProviderAdapters.asProvider2(sessionManagerProvider),
                ProviderAdapters.asProvider2(loginToFusionUseCaseProvider)
        );
    }

    public static JdeRefreshTokenInterceptor_Factory create(
            Provider2 sessionManagerProvider,
            Provider2 loginToFusionUseCaseProvider
    ) {
        return new JdeRefreshTokenInterceptor_Factory(
                sessionManagerProvider,
                loginToFusionUseCaseProvider
        );
    }

    /**
     * Argument order matters: the SessionListener comes first and the LoginToFusionUseCase second.
     */
    public static JdeRefreshTokenInterceptor newInstance(
            SessionListener sessionManager,
            LoginToFusionUseCase loginToFusionUseCase
    ) {
        return new JdeRefreshTokenInterceptor(
                sessionManager,
                loginToFusionUseCase
        );
    }
}
