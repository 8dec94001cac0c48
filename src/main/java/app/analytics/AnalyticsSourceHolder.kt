/*
 * Holds a single AnalyticsSource, exposed as an immutable constructor property.
 */
package app.analytics

import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource

class AnalyticsSourceHolder(val analyticsSource: AnalyticsSource)
