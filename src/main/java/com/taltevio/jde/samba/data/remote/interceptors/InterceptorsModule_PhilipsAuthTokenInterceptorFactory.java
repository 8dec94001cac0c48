/*
 * Supplies the Interceptors.PhilipsAuthAndLanguageHeader binding: each get() takes a
 * PhilipsAuthAndLanguageHeaderInterceptor from the stored provider and passes it through the
 * module's philipsAuthTokenInterceptor method. The module and provider are fixed at construction,
 * so repeated get() calls differ only in what the provider returns.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Providers;

public final class InterceptorsModule_PhilipsAuthTokenInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_PhilipsAuthTokenInterceptorFactory(InterceptorsModule module,
                                                                 Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.PhilipsAuthAndLanguageHeader get() {
        // Casting the raw provider value throws ClassCastException for any other type.
        return philipsAuthTokenInterceptor(module, (PhilipsAuthAndLanguageHeaderInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_PhilipsAuthTokenInterceptorFactory create(
            InterceptorsModule module,
            javax.inject.Provider interceptorProvider) {
        // Wrapping the javax.inject.Provider lets this overload share the Provider-only
        // constructor.
        return new InterceptorsModule_PhilipsAuthTokenInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_PhilipsAuthTokenInterceptorFactory create(
            InterceptorsModule module,
            Provider interceptorProvider) {
        return new InterceptorsModule_PhilipsAuthTokenInterceptorFactory(module, interceptorProvider);
    }

    public static Interceptors.PhilipsAuthAndLanguageHeader philipsAuthTokenInterceptor(
            InterceptorsModule instance, PhilipsAuthAndLanguageHeaderInterceptor interceptor) {
        Interceptors.PhilipsAuthAndLanguageHeader header = instance.philipsAuthTokenInterceptor(interceptor);
        // A null from the module throws NullPointerException here.
        Preconditions.checkNotNull(header);
        return header;
    }
}
