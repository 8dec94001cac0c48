package analytics

import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource

/** One of the graph's use cases: logs an analytics screen view; the kind picks which one. */
class AnalyticsScreenUseCase(
    val analyticsSource: AnalyticsSource,
    val kind: Int
)
