/*
 * Returns a new PhilipsAuthDefaultHeadersInterceptor from every get(). It needs no dependencies,
 * so one shared factory instance serves all create() callers.
 */
package com.taltevio.jde.samba.data.remote.interceptors;

import dagger.internal.Provider;

public final class PhilipsAuthDefaultHeadersInterceptor_Factory implements Provider {
    @Override
    public PhilipsAuthDefaultHeadersInterceptor get() {
        return newInstance();
    }

    public static PhilipsAuthDefaultHeadersInterceptor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PhilipsAuthDefaultHeadersInterceptor newInstance() {
        return new PhilipsAuthDefaultHeadersInterceptor();
    }

    public static final class InstanceHolder {
        /**
         * The JVM initializes this once, when InstanceHolder is first used, and create() returns
         * it each time.
         */
        static final PhilipsAuthDefaultHeadersInterceptor_Factory INSTANCE = new PhilipsAuthDefaultHeadersInterceptor_Factory();

        private InstanceHolder() {}
    }
}
