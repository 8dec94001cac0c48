/*
 * Supplies the Interceptors.PhilipsAuthDefaultHeaders binding: get() fetches a
 * PhilipsAuthDefaultHeadersInterceptor from the stored provider and passes it, with the stored
 * module, to the static helper. It then returns what the module's
 * philipsAuthDefaultHeadersInterceptor method gives back. The module and provider never change
 * after construction.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Providers;

public final class InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory(InterceptorsModule module,
                                                                          Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.PhilipsAuthDefaultHeaders get() {
        // The raw provider value is cast, so a provider of another type fails here with
        // ClassCastException.
        return philipsAuthDefaultHeadersInterceptor(module,
                (PhilipsAuthDefaultHeadersInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory create(
            InterceptorsModule module,
            javax.inject.Provider interceptorProvider) {
        // Adapts the javax.inject.Provider to Provider, after which both overloads build the same
        // kind of factory.
        return new InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory create(
            InterceptorsModule module,
            Provider interceptorProvider) {
        return new InterceptorsModule_PhilipsAuthDefaultHeadersInterceptorFactory(module, interceptorProvider);
    }

    public static Interceptors.PhilipsAuthDefaultHeaders philipsAuthDefaultHeadersInterceptor(
            InterceptorsModule instance, PhilipsAuthDefaultHeadersInterceptor interceptor) {
        Interceptors.PhilipsAuthDefaultHeaders headers = instance.philipsAuthDefaultHeadersInterceptor(interceptor);
        // A null result stops here with NullPointerException.
        Preconditions.checkNotNull(headers);
        return headers;
    }
}
