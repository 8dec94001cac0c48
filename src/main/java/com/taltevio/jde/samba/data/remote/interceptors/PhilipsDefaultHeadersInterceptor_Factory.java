/*
 * Hands Dagger a new PhilipsDefaultHeadersInterceptor on each get(). It takes no inputs, so
 * create() can return one shared factory.
 */
package com.taltevio.jde.samba.data.remote.interceptors;

import dagger.internal.Provider;

public final class PhilipsDefaultHeadersInterceptor_Factory implements Provider {
    @Override
    public PhilipsDefaultHeadersInterceptor get() {
        return newInstance();
    }

    public static PhilipsDefaultHeadersInterceptor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PhilipsDefaultHeadersInterceptor newInstance() {
        return new PhilipsDefaultHeadersInterceptor();
    }

    public static final class InstanceHolder {
        /**
         * Set once by the JVM's initialization of InstanceHolder, on first access through
         * create().
         */
        static final PhilipsDefaultHeadersInterceptor_Factory INSTANCE = new PhilipsDefaultHeadersInterceptor_Factory();

        private InstanceHolder() {}
    }
}
