package com.taltevio.jde.samba.data.remote.interceptors;

import deferred.Lazy;

import inject.Provider2;

import support.Preconditions;
import support.ProviderAdapters;

/**
 * Exposes the module's JdeAuthHeader binding, built from a JdeAuthHeaderInterceptor taken from the
 * provider.
 */
public final class InterceptorsModule_JdeAuthHeaderInterceptorFactory implements Provider2 {
    private final InterceptorsModule module;

    private final Provider2 interceptorProvider;

    public InterceptorsModule_JdeAuthHeaderInterceptorFactory(InterceptorsModule module,
                                                              Provider2 interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.JdeAuthHeader get() {
        // The provider must yield a JdeAuthHeaderInterceptor, or the cast throws
        // ClassCastException.
        return jdeAuthHeaderInterceptor(module, (JdeAuthHeaderInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_JdeAuthHeaderInterceptorFactory create(InterceptorsModule module,
                                                                            Lazy interceptorProvider) {
        return new InterceptorsModule_JdeAuthHeaderInterceptorFactory(module, ProviderAdapters.asProvider2(interceptorProvider));
    }

    public static InterceptorsModule_JdeAuthHeaderInterceptorFactory create(InterceptorsModule module,
                                                                            Provider2 interceptorProvider) {
        return new InterceptorsModule_JdeAuthHeaderInterceptorFactory(module, interceptorProvider);
    }

    /**
     * Runs the module method and rejects a null result, so callers never get a null JdeAuthHeader.
     */
    public static Interceptors.JdeAuthHeader jdeAuthHeaderInterceptor(InterceptorsModule instance,
                                                                      JdeAuthHeaderInterceptor interceptor) {
        Interceptors.JdeAuthHeader header = instance.jdeAuthHeaderInterceptor(interceptor);
        // A null here means the module broke its non-null contract, and the failure shows up at
        // this point.
        Preconditions.checkNotNull(header);
        return header;
    }
}
