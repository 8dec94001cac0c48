package analytics

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

/** Sends the kit screens' events to the analytics the kit was given (`UiKit.setAnalytics`). */
object EventDispatcher {
    @JvmStatic
    fun dispatch(event: AnalyticsEvent) = event.log()
}
