package com.taltevio.jde.samba.data.remote.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import mo.b_2;

import app.ui.util.x_2;

import vo.d_2;

import yp.a_2;

/**
 * Sets the analytics field on an already built SambaAnalyticsSource; used both by the factory and
 * for instances created elsewhere.
 */
public final class SambaAnalyticsSource_MembersInjector implements b_2 {
    private final d_2 analyticsProvider;

    public SambaAnalyticsSource_MembersInjector(d_2 analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static b_2 create(d_2 analyticsProvider) {
        return new SambaAnalyticsSource_MembersInjector(analyticsProvider);
    }

    public static b_2 create(a_2 analyticsProvider) {
        return new SambaAnalyticsSource_MembersInjector(
            x_2.h(analyticsProvider));
    }

    /**
     * Untyped entry point; passing anything other than a SambaAnalyticsSource throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((SambaAnalyticsSource) instance);
    }

    public void injectMembers(SambaAnalyticsSource instance) {
        injectAnalyticsProvider(instance, (FirebaseAnalytics) this.analyticsProvider.get());
    }

    /**
     * Static so the factory can inject without creating an injector; overwrites any value already
     * set.
     */
    public static void injectAnalyticsProvider(SambaAnalyticsSource instance, FirebaseAnalytics analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
