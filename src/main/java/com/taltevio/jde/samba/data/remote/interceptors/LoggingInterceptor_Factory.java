/*
 * Provides a new LoggingInterceptor on each get(), while one factory object is shared by every
 * create() call.
 */
package com.taltevio.jde.samba.data.remote.interceptors;

import dagger.internal.Provider;

public final class LoggingInterceptor_Factory implements Provider {
    @Override
    public LoggingInterceptor get() {
        return newInstance();
    }

    public static LoggingInterceptor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoggingInterceptor newInstance() {
        return new LoggingInterceptor();
    }

    public static final class InstanceHolder {
        /**
         * Built by the JVM on first access to InstanceHolder, which happens in create().
         */
        static final LoggingInterceptor_Factory INSTANCE = new LoggingInterceptor_Factory();

        private InstanceHolder() {}
    }
}
