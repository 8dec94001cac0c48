package app.tracking

import app.analytics.AnalyticsSourceHolder

/** The two analytics sources the session clears at logout: the user's identity and the collection switch. */
class AnalyticsHolder(
    val userAnalyticsSource: AnalyticsSourceHolder,
    val analyticsSourceHolder: AnalyticsSourceHolder,
)
