package com.taltevio.jde.samba.data.remote.interceptors;

import deferred.Lazy;

import inject.Provider2;

import support.Preconditions;
import support.ProviderAdapters;

/**
 * Exposes the module's UserAgentHeader binding, built from the provided
 * UserAgentHeaderInterceptor.
 */
public final class InterceptorsModule_UserAgentHeaderInterceptorFactory implements Provider2 {
    private final InterceptorsModule module;

    private final Provider2 interceptorProvider;

    public InterceptorsModule_UserAgentHeaderInterceptorFactory(InterceptorsModule module,
                                                                Provider2 interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptors.UserAgentHeader get() {
        // Resolves and casts the interceptor on each call; a wrong provided type throws
        // ClassCastException.
        return userAgentHeaderInterceptor(module, (UserAgentHeaderInterceptor) interceptorProvider.get());
    }

    public static InterceptorsModule_UserAgentHeaderInterceptorFactory create(
            InterceptorsModule module, Lazy interceptorProvider) {
        return new InterceptorsModule_UserAgentHeaderInterceptorFactory(module, ProviderAdapters.asProvider2(interceptorProvider));
    }

    public static InterceptorsModule_UserAgentHeaderInterceptorFactory create(
            InterceptorsModule module, Provider2 interceptorProvider) {
        return new InterceptorsModule_UserAgentHeaderInterceptorFactory(module, interceptorProvider);
    }

    /**
     * Delegates to the module and rejects a null result before returning it.
     */
    public static Interceptors.UserAgentHeader userAgentHeaderInterceptor(InterceptorsModule instance,
                                                                          UserAgentHeaderInterceptor interceptor) {
        Interceptors.UserAgentHeader header = instance.userAgentHeaderInterceptor(interceptor);
        Preconditions.checkNotNull(header);
        return header;
    }
}
