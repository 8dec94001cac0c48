/*
 * Supplies the Interceptors.UserAgentHeader binding: a UserAgentHeaderInterceptor from the stored
 * provider goes through the module's userAgentHeaderInterceptor method, and the result is returned
 * after a null check. A factory holds one module and one provider for its whole lifetime.
 */
package com.taltevio.jde.samba.data.remote.interceptors;


import dagger.internal.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Providers;

public final class InterceptorsModule_UserAgentHeaderInterceptorFactory implements Provider {
    private final InterceptorsModule module;

    private final Provider interceptorProvider;

    public InterceptorsModule_UserAgentHeaderInterceptorFactory(InterceptorsModule module,
                                                                Provider interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.UserAgentHeader get() {
        // Casts the raw provider value, and any other type throws ClassCastException.
        return userAgentHeaderInterceptor(module, (UserAgentHeaderInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_UserAgentHeaderInterceptorFactory create(
            InterceptorsModule module, javax.inject.Provider interceptorProvider) {
        // Wraps the javax.inject.Provider so it matches the Provider-typed constructor.
        return new InterceptorsModule_UserAgentHeaderInterceptorFactory(module, Providers.asDaggerProvider(interceptorProvider));
    }

    public static InterceptorsModule_UserAgentHeaderInterceptorFactory create(
            InterceptorsModule module, Provider interceptorProvider) {
        return new InterceptorsModule_UserAgentHeaderInterceptorFactory(module, interceptorProvider);
    }

    /**
     * Static, so it can be called with any module instance without a factory.
     */
    public static Interceptors.UserAgentHeader userAgentHeaderInterceptor(InterceptorsModule instance,
                                                                          UserAgentHeaderInterceptor interceptor) {
        Interceptors.UserAgentHeader header = instance.userAgentHeaderInterceptor(interceptor);
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNull(header);
        return header;
    }
}
