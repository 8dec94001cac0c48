/*
 * Supplies the Interceptors.PhilipsDefaultHeaders binding by running a
 * PhilipsDefaultHeadersInterceptor from the stored provider through the module's
 * philipsDefaultHeadersInterceptor method and returning the non-null result. The conversion lives
 * in the static helper so it can be used with any module instance, without a factory.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Providers;

public final class InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory(InterceptorsModule module,
                                                                      Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.PhilipsDefaultHeaders get() {
        // The raw provider result is cast, and a value of another type throws ClassCastException
        // before the module runs.
        return philipsDefaultHeadersInterceptor(module, (PhilipsDefaultHeadersInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory create(
            InterceptorsModule module,
            javax.inject.Provider interceptorProvider) {
        return new InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory create(
            InterceptorsModule module,
            Provider interceptorProvider) {
        // Stores the given Provider directly, with no wrapping.
        return new InterceptorsModule_PhilipsDefaultHeadersInterceptorFactory(module, interceptorProvider);
    }

    public static Interceptors.PhilipsDefaultHeaders philipsDefaultHeadersInterceptor(
            InterceptorsModule instance, PhilipsDefaultHeadersInterceptor interceptor) {
        Interceptors.PhilipsDefaultHeaders headers = instance.philipsDefaultHeadersInterceptor(interceptor);
        // NullPointerException is thrown here if the module returns null.
        Preconditions.checkNotNull(headers);
        return headers;
    }
}
