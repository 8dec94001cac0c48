package com.taltevio.jde.samba.data.remote.interceptors;

import deferred.Lazy;

import inject.Provider2;

import support.Preconditions;
import support.ProviderAdapters;

/**
 * Exposes the module's JdeRefreshToken binding, wrapping a JdeRefreshTokenInterceptor from the
 * provider.
 */
public final class InterceptorsModule_JdeRefreshTokenInterceptorFactory implements Provider2 {
    private final InterceptorsModule module;

    private final Provider2 interceptorProvider;

    public InterceptorsModule_JdeRefreshTokenInterceptorFactory(InterceptorsModule module,
                                                                Provider2 interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.JdeRefreshToken get() {
        // The interceptor is resolved on every get; the provider decides whether it is a fresh or
        // a shared instance.
        return jdeRefreshTokenInterceptor(module, (JdeRefreshTokenInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_JdeRefreshTokenInterceptorFactory create(InterceptorsModule module,
                                                                              Lazy interceptorProvider) {
        return new InterceptorsModule_JdeRefreshTokenInterceptorFactory(module, ProviderAdapters.asProvider2(interceptorProvider));
    }

    public static InterceptorsModule_JdeRefreshTokenInterceptorFactory create(InterceptorsModule module,
                                                                              Provider2 interceptorProvider) {
        return new InterceptorsModule_JdeRefreshTokenInterceptorFactory(module, interceptorProvider);
    }

    /**
     * Delegates to the module and guards the result, so a null JdeRefreshToken is never handed
     * out.
     */
    public static Interceptors.JdeRefreshToken jdeRefreshTokenInterceptor(InterceptorsModule instance,
                                                                          JdeRefreshTokenInterceptor interceptor) {
        Interceptors.JdeRefreshToken token = instance.jdeRefreshTokenInterceptor(interceptor);
        // Throws when the module returns null, keeping the binding non-null.
        Preconditions.checkNotNull(token);
        return token;
    }
}
