package analytics

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsUserProperty
import analytics.event.Labeled
import analytics.event.Metadata2
import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource
import com.taltevio.jde.samba.data.remote.analytics.models.LoggedEvent

/**
 * The app's analytics facade: events, user properties, screens, the user id and the consent switch
 * all go to the analytics source it is built with.
 */
class AnalyticsLogger(private val analyticsSource: AnalyticsSource) {

    fun log(event: AnalyticsEvent) = logEvent(event.eventName, event.eventParameters)

    fun log(event: Metadata2) = logEvent(event.title, event.extras)

    fun log(property: AnalyticsUserProperty) =
        analyticsSource.setUserProperty(property.propertyName, property.propertyValue)

    fun log(property: Labeled) = analyticsSource.setUserProperty(property.label, property.code)

    /** An event with no parameters, named as given. */
    fun logEvent(name: String) = logEvent(name, emptyMap<String, String>())

    fun trackScreen(screenName: String) = analyticsSource.logScreenViewEvent(screenName)

    fun setUserId(userId: String) = analyticsSource.setUserId(userId)

    /**
     * Follows the user's analytics consent: collection is switched on or off with it.
     */
    fun setAnalyticsEnabled(enabled: Boolean) = analyticsSource.setEnabledStatusForAnalytics(enabled)

    /**
     * Parameters go out as strings; a parameter without a value is left out.
     */
    private fun logEvent(name: String, parameters: Map<*, *>) {
        val params = parameters.entries
            .filter { it.key != null && it.value != null }
            .associate { it.key.toString() to it.value.toString() }
        analyticsSource.logEvent(LoggedEvent(name, params))
    }
}
