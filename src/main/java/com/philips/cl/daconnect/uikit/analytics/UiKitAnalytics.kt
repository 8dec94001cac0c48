/*
 * One-method sink that receives AnalyticsEvent objects to track them.
 */
package com.philips.cl.daconnect.uikit.analytics

interface UiKitAnalytics {
    fun trackEvent(event: AnalyticsEvent)
}
