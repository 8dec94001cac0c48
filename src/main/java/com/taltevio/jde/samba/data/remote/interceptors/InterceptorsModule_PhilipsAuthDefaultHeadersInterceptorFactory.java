package com.taltevio.jde.samba.data.remote.interceptors;

import deferred.Lazy;

import inject.Provider2;

import support.Preconditions;
import support.ProviderAdapters;

/**
 * Exposes the module's PhilipsAuthDefaultHeaders binding, built from a
 * PhilipsAuthDefaultHeadersInterceptor taken from the provider.
 */
public final class InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory implements Provider2 {
    private final InterceptorsModule module;

    private final Provider2 interceptorProvider;

    public InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory(InterceptorsModule module,
                                                                          Provider2 interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.PhilipsAuthDefaultHeaders get() {
        // Resolves the interceptor on each call and casts it; a wrong provided type throws
        // ClassCastException.
        return philipsAuthDefaultHeadersInterceptor(module,
                (PhilipsAuthDefaultHeadersInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory create(
            InterceptorsModule module,
            Lazy interceptorProvider) {
        return new InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory(module, ProviderAdapters.asProvider2(interceptorProvider));
    }

    public static InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory create(
            InterceptorsModule module,
            Provider2 interceptorProvider) {
        return new InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory(module, interceptorProvider);
    }

    /**
     * Delegates to the module and checks the result, so a null PhilipsAuthDefaultHeaders never
     * escapes.
     */
    public static Interceptors.PhilipsAuthDefaultHeaders philipsAuthDefaultHeadersInterceptor(
            InterceptorsModule instance, PhilipsAuthDefaultHeadersInterceptor interceptor) {
        Interceptors.PhilipsAuthDefaultHeaders headers = instance.philipsAuthDefaultHeadersInterceptor(interceptor);
        // Fails immediately on a null module result, keeping the failure next to its cause.
        Preconditions.checkNotNull(headers);
        return headers;
    }
}
