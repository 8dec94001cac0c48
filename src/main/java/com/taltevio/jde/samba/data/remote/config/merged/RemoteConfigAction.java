/*
 * Adapts two FirebaseRemoteConfig callbacks to one ActionBlock, using kind to pick which static
 * handler receives the argument along with the stored config.
 */
package com.taltevio.jde.samba.data.remote.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import callbacks.ActionBlock;

public final class RemoteConfigAction implements ActionBlock {
    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;

    public RemoteConfigAction(FirebaseRemoteConfig remoteConfig, int kind) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        // Kind 0 casts the argument to a settings builder for applyMinimumFetchInterval; any other
        // kind, for example 1, casts it to Boolean for handleConfigUpdated, and an argument of the
        // wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return FirebaseRemoteConfig.applyMinimumFetchInterval(firebaseRemoteConfig,
                        (FirebaseRemoteConfigSettings.Builder) obj);
            default:
                return FirebaseRemoteConfig$startAutomaticUpdates$1.handleConfigUpdated(
                        firebaseRemoteConfig, (Boolean) obj);
        }
    }
}
