/*
 * Supplies the Interceptors.JdeRefreshToken binding: each get() pulls a JdeRefreshTokenInterceptor
 * from the stored provider, converts it through the module's jdeRefreshTokenInterceptor method and
 * returns that result after a null check.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Providers;

public final class InterceptorsModule_JdeRefreshTokenInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_JdeRefreshTokenInterceptorFactory(InterceptorsModule module,
                                                                Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.JdeRefreshToken get() {
        // Casts the raw provider's value, and any other type throws ClassCastException.
        return jdeRefreshTokenInterceptor(module, (JdeRefreshTokenInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_JdeRefreshTokenInterceptorFactory create(InterceptorsModule module,
                                                                              javax.inject.Provider interceptorProvider) {
        // Adapting the javax.inject.Provider here lets the constructor accept only Provider.
        return new InterceptorsModule_JdeRefreshTokenInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_JdeRefreshTokenInterceptorFactory create(InterceptorsModule module,
                                                                              Provider interceptorProvider) {
        return new InterceptorsModule_JdeRefreshTokenInterceptorFactory(module, interceptorProvider);
    }

    /**
     * Takes the module as an argument so it can be called without a factory; a null return from
     * the module raises NullPointerException instead of being passed on.
     */
    public static Interceptors.JdeRefreshToken jdeRefreshTokenInterceptor(InterceptorsModule instance,
                                                                          JdeRefreshTokenInterceptor interceptor) {
        Interceptors.JdeRefreshToken token = instance.jdeRefreshTokenInterceptor(interceptor);
        Preconditions.checkNotNull(token);
        return token;
    }
}
