package analytics

import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource

/** One of the graph's use cases: sets an analytics user property; the kind picks which one. */
class AnalyticsUserUseCase(
    val analyticsSource: AnalyticsSource,
    val kind: Int
)
