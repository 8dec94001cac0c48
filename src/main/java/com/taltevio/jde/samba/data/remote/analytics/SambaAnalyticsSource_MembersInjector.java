/*
 * Sets the analyticsProvider field of an existing SambaAnalyticsSource from a stored provider. The
 * untyped injectMembers casts its argument and forwards it to the typed one. That method fetches a
 * FirebaseAnalytics and passes it to the static injectAnalyticsProvider, which the factory also
 * calls directly.
 */
package com.taltevio.jde.samba.data.remote.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import dagger.internal.Providers;

import dagger.internal.Provider;


public final class SambaAnalyticsSource_MembersInjector implements MembersInjector {
    private final Provider analyticsProvider;

    public SambaAnalyticsSource_MembersInjector(Provider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector create(Provider analyticsProvider) {
        return new SambaAnalyticsSource_MembersInjector(analyticsProvider);
    }

    public static MembersInjector create(javax.inject.Provider analyticsProvider) {
        return new SambaAnalyticsSource_MembersInjector(
            Providers.asDaggerProvider(analyticsProvider));
    }

    /**
     * Passing an object that is not a SambaAnalyticsSource throws ClassCastException here.
     */
    public void injectMembers(Object instance) {
        injectMembers((SambaAnalyticsSource) instance);
    }

    public void injectMembers(SambaAnalyticsSource instance) {
        injectAnalyticsProvider(instance, (FirebaseAnalytics) this.analyticsProvider.get());
    }

    /**
     * Overwrites any earlier value, so calling it twice leaves the second analytics object in
     * place.
     */
    public static void injectAnalyticsProvider(SambaAnalyticsSource instance, FirebaseAnalytics analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
