/*
 * Tells Hilt, in the application-wide component, to supply SambaAnalyticsSource wherever
 * AnalyticsSource is requested.
 */
package com.taltevio.jde.samba.data.remote.analytics

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsModule {

    @Binds
    abstract fun analyticsSource(samdbaAnalytics: SambaAnalyticsSource): AnalyticsSource
}
