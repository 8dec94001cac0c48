/*
 * Supplies the Interceptors.Chucker binding: get() takes a ChuckerInterceptor from the stored
 * provider, hands it to the module's chuckerInterceptor method and returns the result. The module
 * and provider are fixed at construction, so every get() calls the same module, and it gets a
 * fresh interceptor whenever the provider builds one per call.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Providers;

public final class InterceptorsModule_ChuckerInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_ChuckerInterceptorFactory(InterceptorsModule module,
                                                        Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.Chucker get() {
        return chuckerInterceptor(module, (ChuckerInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_ChuckerInterceptorFactory create(InterceptorsModule module,
                                                                      javax.inject.Provider interceptorProvider) {
        // The javax.inject.Provider is wrapped so that both overloads end up storing a Provider.
        return new InterceptorsModule_ChuckerInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_ChuckerInterceptorFactory create(InterceptorsModule module,
                                                                      Provider interceptorProvider) {
        return new InterceptorsModule_ChuckerInterceptorFactory(module, interceptorProvider);
    }

    public static Interceptors.Chucker chuckerInterceptor(InterceptorsModule instance,
                                                          ChuckerInterceptor interceptor) {
        Interceptors.Chucker chucker = instance.chuckerInterceptor(interceptor);
        // A null from the module throws NullPointerException here instead of reaching the code
        // that receives the binding.
        Preconditions.checkNotNull(chucker);
        return chucker;
    }
}
