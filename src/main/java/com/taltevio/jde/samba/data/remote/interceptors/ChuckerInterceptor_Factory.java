package com.taltevio.jde.samba.data.remote.interceptors;

import android.content.Context;

import deferred.Lazy;

import inject.Provider2;

import support.ProviderAdapters;

/**
 * Builds a ChuckerInterceptor from an Android Context looked up through the provider on each get.
 */
public final class ChuckerInterceptor_Factory implements Provider2 {
    private final Provider2 contextProvider;

    public ChuckerInterceptor_Factory(Provider2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ChuckerInterceptor get() {
        // The provider must yield a Context; any other type fails this cast.
        return newInstance((Context) contextProvider.get());
    }

    /**
     * Adapts a Lazy to Provider2 so both overloads share one constructor.
     */
    public static ChuckerInterceptor_Factory create(Lazy contextProvider) {
        return new ChuckerInterceptor_Factory(ProviderAdapters.asProvider2(contextProvider));
    }

    public static ChuckerInterceptor_Factory create(Provider2 contextProvider) {
        return new ChuckerInterceptor_Factory(contextProvider);
    }

    public static ChuckerInterceptor newInstance(Context context) {
        return new ChuckerInterceptor(context);
    }
}
