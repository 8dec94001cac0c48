/*
 * Supplies the Interceptors.JdeAuthHeader binding by asking the stored provider for a
 * JdeAuthHeaderInterceptor and passing it through the module's jdeAuthHeaderInterceptor method.
 * The module and provider are both set once in the constructor, and the static helper lets the
 * same conversion run without a factory instance.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Providers;

public final class InterceptorsModule_JdeAuthHeaderInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_JdeAuthHeaderInterceptorFactory(InterceptorsModule module,
                                                              Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.JdeAuthHeader get() {
        // The provider is raw, so its value is cast, and a value of another type throws
        // ClassCastException before the module is called.
        return jdeAuthHeaderInterceptor(module, (JdeAuthHeaderInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_JdeAuthHeaderInterceptorFactory create(InterceptorsModule module,
                                                                            javax.inject.Provider interceptorProvider) {
        // Adapts the javax.inject.Provider so it fits the Provider-typed constructor.
        return new InterceptorsModule_JdeAuthHeaderInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_JdeAuthHeaderInterceptorFactory create(InterceptorsModule module,
                                                                            Provider interceptorProvider) {
        return new InterceptorsModule_JdeAuthHeaderInterceptorFactory(module, interceptorProvider);
    }

    public static Interceptors.JdeAuthHeader jdeAuthHeaderInterceptor(InterceptorsModule instance,
                                                                      JdeAuthHeaderInterceptor interceptor) {
        Interceptors.JdeAuthHeader header = instance.jdeAuthHeaderInterceptor(interceptor);
        // Rejects a null module result with NullPointerException.
        Preconditions.checkNotNull(header);
        return header;
    }
}
