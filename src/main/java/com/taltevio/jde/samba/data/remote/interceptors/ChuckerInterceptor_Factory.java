/*
 * Builds ChuckerInterceptor objects for Dagger from an Android Context taken from the stored
 * provider, creating a new interceptor on each get().
 */
package com.taltevio.jde.samba.data.remote.interceptors;

import android.content.Context;


import dagger.internal.Provider;

import dagger.internal.Providers;

public final class ChuckerInterceptor_Factory implements Provider {
    private final Provider contextProvider;

    public ChuckerInterceptor_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ChuckerInterceptor get() {
        // The raw provider's value is cast to Context, and any other type throws
        // ClassCastException.
        return newInstance((Context) contextProvider.get());
    }

    /**
     * Adapts a javax.inject.Provider to Provider so both overloads share one constructor.
     */
    public static ChuckerInterceptor_Factory create(javax.inject.Provider contextProvider) {
        return new ChuckerInterceptor_Factory(Providers.asDaggerProvider(contextProvider));
    }

    public static ChuckerInterceptor_Factory create(Provider contextProvider) {
        // Keeps the provider unchanged, while the other overload wraps it first.
        return new ChuckerInterceptor_Factory(contextProvider);
    }

    public static ChuckerInterceptor newInstance(Context context) {
        return new ChuckerInterceptor(context);
    }
}
