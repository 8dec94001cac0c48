package analytics

import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource

/** One of the graph's use cases: logs an analytics event; the kind picks which one. */
class AnalyticsEventUseCase(
    val analyticsSource: AnalyticsSource,
    val kind: Int
)
