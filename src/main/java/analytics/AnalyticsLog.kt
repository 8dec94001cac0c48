package analytics

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.ui.UiKit

/** Hands a UI kit event to the analytics the kit was given (`UiKit.setAnalytics`). */
fun AnalyticsEvent.log() = UiKit.trackAnalyticsEvent(this)
