/*
 * Declares the analytics operations the app calls: user identity and properties, a collection
 * on/off switch, and logging of named events and screen views.
 */
package com.taltevio.jde.samba.data.remote.analytics

import com.taltevio.jde.samba.data.remote.analytics.models.LoggedEvent

interface AnalyticsSource {

    fun setUserId(userId: String)

    fun clearUserIdAndUserProperties()

    fun setUserProperty(propertyName: String, propertyValue: String)

    fun setEnabledStatusForAnalytics(isEnabled: Boolean)

    fun logEvent(event: LoggedEvent)

    fun logScreenViewEvent(screenName: String)
}
