/*
 * Supplies the Interceptors.RefreshSession binding: get() asks the stored provider for a
 * RefreshSessionInterceptor, converts it through the module's refreshSessionInterceptor method and
 * returns that result once it is checked for null. Both fields are final and are set only in the
 * constructor.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Providers;

public final class InterceptorsModule_RefreshSessionInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_RefreshSessionInterceptorFactory(InterceptorsModule module,
                                                               Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.RefreshSession get() {
        // The cast fails with ClassCastException if the provider supplies any other type.
        return refreshSessionInterceptor(module, (RefreshSessionInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_RefreshSessionInterceptorFactory create(
            InterceptorsModule module, javax.inject.Provider interceptorProvider) {
        // The javax.inject.Provider is adapted so it can be held as a Provider.
        return new InterceptorsModule_RefreshSessionInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_RefreshSessionInterceptorFactory create(
            InterceptorsModule module, Provider interceptorProvider) {
        return new InterceptorsModule_RefreshSessionInterceptorFactory(module, interceptorProvider);
    }

    public static Interceptors.RefreshSession refreshSessionInterceptor(InterceptorsModule instance,
                                                                        RefreshSessionInterceptor interceptor) {
        Interceptors.RefreshSession session = instance.refreshSessionInterceptor(interceptor);
        // Null from the module raises NullPointerException instead of being returned.
        Preconditions.checkNotNull(session);
        return session;
    }
}
