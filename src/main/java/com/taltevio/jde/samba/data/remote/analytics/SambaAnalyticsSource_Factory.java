/*
 * Creates SambaAnalyticsSource objects on demand. get() builds an empty instance and then sets its
 * FirebaseAnalytics field through the members injector's static helper. Each get() asks
 * analyticsProvider again, so whether the analytics object is shared depends on that provider.
 */
package com.taltevio.jde.samba.data.remote.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Providers;

import dagger.internal.Provider;


public final class SambaAnalyticsSource_Factory implements Provider {
    private final Provider analyticsProvider;

    public SambaAnalyticsSource_Factory(Provider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Overload for javax.inject providers; wrapping the argument lets both create paths store the
     * same dagger Provider type.
     */
    public static SambaAnalyticsSource_Factory create(javax.inject.Provider analyticsProvider) {
        return new SambaAnalyticsSource_Factory(
            Providers.asDaggerProvider(analyticsProvider));
    }

    public static SambaAnalyticsSource_Factory create(Provider analyticsProvider) {
        return new SambaAnalyticsSource_Factory(analyticsProvider);
    }

    @Override
    public SambaAnalyticsSource get() {
        // Construction and injection are two steps because the analytics object is set as a field
        // rather than passed to the constructor.
        SambaAnalyticsSource instance = newInstance();
        SambaAnalyticsSource_MembersInjector.injectAnalyticsProvider(instance, (FirebaseAnalytics) this.analyticsProvider.get());
        return instance;
    }

    public static SambaAnalyticsSource newInstance() {
        return new SambaAnalyticsSource();
    }
}
