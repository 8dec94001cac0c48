/*
 * Hands out FirebaseRemoteConfig objects, a new one for each get() call, through one shared
 * factory.
 */
package com.taltevio.jde.samba.data.remote.config;

import dagger.internal.Provider;

public final class FirebaseRemoteConfig_Factory implements Provider {
    @Override
    public FirebaseRemoteConfig get() {
        return newInstance();
    }

    public static FirebaseRemoteConfig_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseRemoteConfig newInstance() {
        return new FirebaseRemoteConfig();
    }

    public static final class InstanceHolder {
        /**
         * The JVM creates this the first time InstanceHolder is used, so every create() returns
         * this one object.
         */
        static final FirebaseRemoteConfig_Factory INSTANCE = new FirebaseRemoteConfig_Factory();

        private InstanceHolder() {}
    }
}
