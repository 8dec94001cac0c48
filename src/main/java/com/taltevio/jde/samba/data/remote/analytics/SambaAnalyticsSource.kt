/*
 * Implements AnalyticsSource on top of Firebase Analytics, passing each call through to the
 * injected FirebaseAnalytics instance. User properties are written twice, as Firebase user
 * properties and as default event parameters, so each one is also attached to events logged
 * afterwards.
 */
package com.taltevio.jde.samba.data.remote.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltevio.jde.samba.data.remote.analytics.models.LoggedEvent
import javax.inject.Inject

class SambaAnalyticsSource : AnalyticsSource {

    /**
     * Field-injected, so it must be set before any method runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsProvider: FirebaseAnalytics

    override fun setUserId(userId: String) {
        analyticsProvider.setUserId(userId)
    }

    override fun clearUserIdAndUserProperties() {
        // The id is cleared with null, while the six properties below are reset to empty strings
        // rather than removed.
        analyticsProvider.setUserId(null)

        val clearPropertiesBundle = Bundle()
        clearPropertiesBundle.putString("user_id", "")
        clearPropertiesBundle.putString("user_language", "")
        clearPropertiesBundle.putString("user_country", "")
        clearPropertiesBundle.putString("user_type", "")
        clearPropertiesBundle.putString("barista_mode", "")
        clearPropertiesBundle.putString("household_size", "")
        analyticsProvider.setDefaultEventParameters(clearPropertiesBundle)
        setUserProperty("user_id", "")
        setUserProperty("user_language", "")
        setUserProperty("user_country", "")
        setUserProperty("user_type", "")
        setUserProperty("barista_mode", "")
        setUserProperty("household_size", "")
    }

    override fun setUserProperty(propertyName: String, propertyValue: String) {
        val bundle = Bundle()
        bundle.putString(propertyName, propertyValue)
        analyticsProvider.setDefaultEventParameters(bundle)
        analyticsProvider.setUserProperty(propertyName, propertyValue)
    }

    override fun setEnabledStatusForAnalytics(isEnabled: Boolean) {
        analyticsProvider.setAnalyticsCollectionEnabled(isEnabled)
    }

    override fun logEvent(event: LoggedEvent) {
        val bundle = Bundle()
        // A null params map yields an empty bundle; e.g. params mapOf("source" to "menu") becomes
        // one string extra under "source".
        event.params?.keys?.forEach {
            bundle.putString(it, event.params[it])
        }
        analyticsProvider.logEvent(event.eventName, bundle)
    }

    override fun logScreenViewEvent(screenName: String) {
        val bundle = Bundle()
        // Sent as the screen_view event with the name under the screen_name parameter.
        bundle.putString("screen_name", screenName)
        analyticsProvider.logEvent("screen_view", bundle)
    }
}
