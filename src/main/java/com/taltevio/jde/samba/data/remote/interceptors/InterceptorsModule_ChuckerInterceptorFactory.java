package com.taltevio.jde.samba.data.remote.interceptors;

import deferred.Lazy;

import inject.Provider2;

import support.Preconditions;
import support.ProviderAdapters;

/**
 * Exposes the module's Chucker binding, feeding it a ChuckerInterceptor from the provider.
 */
public final class InterceptorsModule_ChuckerInterceptorFactory implements Provider2 {
    private final InterceptorsModule module;

    private final Provider2 interceptorProvider;

    public InterceptorsModule_ChuckerInterceptorFactory(InterceptorsModule module,
                                                        Provider2 interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.Chucker get() {
        // The interceptor is fetched on every get, so the module method runs once per call.
        return chuckerInterceptor(module, (ChuckerInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_ChuckerInterceptorFactory create(InterceptorsModule module,
                                                                      Lazy interceptorProvider) {
        return new InterceptorsModule_ChuckerInterceptorFactory(module, ProviderAdapters.asProvider2(interceptorProvider));
    }

    public static InterceptorsModule_ChuckerInterceptorFactory create(InterceptorsModule module,
                                                                      Provider2 interceptorProvider) {
        return new InterceptorsModule_ChuckerInterceptorFactory(module, interceptorProvider);
    }

    /**
     * The module's result must not be null; checkNotNull rejects a null return here instead of
     * letting it reach callers.
     */
    public static Interceptors.Chucker chuckerInterceptor(InterceptorsModule instance,
                                                          ChuckerInterceptor interceptor) {
        Interceptors.Chucker chucker = instance.chuckerInterceptor(interceptor);
        // Fails fast if the module returns null for a binding that is declared non-null.
        Preconditions.checkNotNull(chucker);
        return chucker;
    }
}
