package analytics

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.analytics.UiKitAnalytics

/**
 * The UI kit's analytics over the app's tracking function: each kit event is handed to [track] as it
 * comes. [kind] is the role number the app's callers pass (18, the kit's analytics, is the only one).
 */
class Analytics(private val track: (Any?) -> Any?, private val kind: Int) : UiKitAnalytics {
    override fun trackEvent(event: AnalyticsEvent) {
        track(event)
    }
}
