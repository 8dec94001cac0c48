package com.taltevio.jde.samba.data.remote.interceptors;

import deferred.Lazy;

import inject.Provider2;

import support.Preconditions;
import support.ProviderAdapters;

/**
 * Exposes the module's RefreshSession binding, built from the provided RefreshSessionInterceptor.
 */
public final class InterceptorsModule_RefreshSessionInterceptorFactory implements Provider2 {
    private final InterceptorsModule module;

    private final Provider2 interceptorProvider;

    public InterceptorsModule_RefreshSessionInterceptorFactory(InterceptorsModule module,
                                                               Provider2 interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.RefreshSession get() {
        // The provider must yield a RefreshSessionInterceptor, or the cast fails.
        return refreshSessionInterceptor(module, (RefreshSessionInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_RefreshSessionInterceptorFactory create(
            InterceptorsModule module, Lazy interceptorProvider) {
        return new InterceptorsModule_RefreshSessionInterceptorFactory(module, ProviderAdapters.asProvider2(interceptorProvider));
    }

    public static InterceptorsModule_RefreshSessionInterceptorFactory create(
            InterceptorsModule module, Provider2 interceptorProvider) {
        return new InterceptorsModule_RefreshSessionInterceptorFactory(module, interceptorProvider);
    }

    /**
     * Delegates to the module and rejects a null result, so callers always receive a
     * RefreshSession.
     */
    public static Interceptors.RefreshSession refreshSessionInterceptor(InterceptorsModule instance,
                                                                        RefreshSessionInterceptor interceptor) {
        Interceptors.RefreshSession session = instance.refreshSessionInterceptor(interceptor);
        Preconditions.checkNotNull(session);
        return session;
    }
}
