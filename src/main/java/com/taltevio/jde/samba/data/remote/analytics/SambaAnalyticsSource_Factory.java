package com.taltevio.jde.samba.data.remote.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.util.x_2;

import vo.d_2;

import yp.a_2;

/**
 * Builds a SambaAnalyticsSource by constructing it empty and then setting its analytics field,
 * rather than passing it to the constructor.
 */
public final class SambaAnalyticsSource_Factory implements d_2 {
    private final d_2 analyticsProvider;

    public SambaAnalyticsSource_Factory(d_2 analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Wraps a plain provider via x_2.h so both overloads store the same provider type.
     */
    public static SambaAnalyticsSource_Factory create(a_2 analyticsProvider) {
        return new SambaAnalyticsSource_Factory(
            x_2.h(analyticsProvider));
    }

    public static SambaAnalyticsSource_Factory create(d_2 analyticsProvider) {
        return new SambaAnalyticsSource_Factory(analyticsProvider);
    }

    @Override
    public SambaAnalyticsSource get() {
        SambaAnalyticsSource instance = newInstance();
        // Each get() makes a new instance and pulls a fresh value from the provider; nothing is
        // cached here.
        SambaAnalyticsSource_MembersInjector.injectAnalyticsProvider(instance, (FirebaseAnalytics) this.analyticsProvider.get());
        return instance;
    }

    public static SambaAnalyticsSource newInstance() {
        return new SambaAnalyticsSource();
    }
}
