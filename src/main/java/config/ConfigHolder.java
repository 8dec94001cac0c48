/*
 * Holds a Config and a settings value built from a lambda that captures this instance.
 * Construction also has a process-wide side effect: DependencyHolder.apiClient is reassigned from
 * the given ComponentHolder, and every later instance overwrites it again.
 */
package config;

import tq.ButtonDefaults;

import compose.SwitchLambda;

import app.di.DependencyHolder;

import lazy.Lazy;

import app.net.ExecutingCallFactory;

import support.ComponentHolder;

import app.scan.qr.UiHelpersKt;

public final class ConfigHolder {

    public static final ConfigDefaults DEFAULT = ConfigDefaults.INSTANCE;

    public final Config config;
    public final Lazy settingsLazy;

    public ConfigHolder(Config config, ComponentHolder secureStorageSource) {
        this.config = config;
        settingsLazy = UiHelpersKt.buildJson(new SwitchLambda(this, 19));
        // Replaces the shared call factory with one built from the given holder.
        ExecutingCallFactory previous = DependencyHolder.apiClient;
        DependencyHolder.apiClient = ButtonDefaults.createCallFactory(secureStorageSource);
    }
}
