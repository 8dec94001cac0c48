package app.analytics

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.ui.UiKit

/** Tracks one of the UI kit's events through the analytics the app set on UiKit, if any. */
internal fun trackEvent(event: AnalyticsEvent) = UiKit.trackAnalyticsEvent(event)
