/*
 * Supplies the Interceptors.HttpLogging binding by passing a LoggingInterceptor from the stored
 * provider to the module's loggingInterceptor method. There is no null check, so the module's
 * return value, null included, is handed back exactly as produced.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Providers;

public final class InterceptorsModule_LoggingInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_LoggingInterceptorFactory(InterceptorsModule module,
                                                        Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.HttpLogging get() {
        // The cast fails with ClassCastException if the provider yields anything but a
        // LoggingInterceptor.
        return loggingInterceptor(module, (LoggingInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_LoggingInterceptorFactory create(InterceptorsModule module,
                                                                      javax.inject.Provider interceptorProvider) {
        // Wraps the javax.inject.Provider so it fits the Provider-typed constructor.
        return new InterceptorsModule_LoggingInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_LoggingInterceptorFactory create(InterceptorsModule module,
                                                                      Provider interceptorProvider) {
        return new InterceptorsModule_LoggingInterceptorFactory(module, interceptorProvider);
    }

    public static Interceptors.HttpLogging loggingInterceptor(InterceptorsModule instance,
                                                              LoggingInterceptor interceptor) {
        return instance.loggingInterceptor(interceptor);
    }
}
