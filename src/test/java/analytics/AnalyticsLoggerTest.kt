/*
 * Drives AnalyticsLogger against an AnalyticsSource that appends every call to one list, so each
 * test asserts both what reached the source and in what order. Events arrive in the list as
 * LoggedEvent objects. The other calls arrive as short tagged strings such as "user:…",
 * "name=value" and "screen:…".
 */
package analytics

import analytics.event.AddToFavoritesEvent
import analytics.event.BaristaModeProperty
import analytics.event.LogoutEvent
import analytics.event.UserLanguageProperty
import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource
import com.taltevio.jde.samba.data.remote.analytics.models.LoggedEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** Events, user properties, screens and the consent switch reach the analytics source. */
class AnalyticsLoggerTest {

    /**
     * All six source methods write here in call order. JUnit builds a new test instance per test,
     * so each test starts with an empty list.
     */
    private val calls = mutableListOf<Any>()

    private val source = object : AnalyticsSource {
        override fun setUserId(userId: String) { calls += "user:$userId" }
        override fun clearUserIdAndUserProperties() { calls += "clear" }
        override fun setUserProperty(propertyName: String, propertyValue: String) { calls += "$propertyName=$propertyValue" }
        override fun setEnabledStatusForAnalytics(isEnabled: Boolean) { calls += "enabled:$isEnabled" }
        override fun logEvent(event: LoggedEvent) { calls += event }
        override fun logScreenViewEvent(screenName: String) { calls += "screen:$screenName" }
    }

    private val logger = AnalyticsLogger(source)

    @Test
    fun eventsOfBothKindsAreLoggedWithStringParameters() {
        // The constructor's name and its two values are expected to come out as capsule_name and
        // coffee_type parameters of the same event name.
        logger.log(AddToFavoritesEvent("add_to_favorites", "Lungo", "espresso"))
        logger.log(LogoutEvent())
        // An ad-hoc event checks parameter conversion. The Int 2 is expected to arrive as the
        // string "2", and the entry whose value is null must be left out of the map entirely.
        logger.log(object : analytics.event.AnalyticsEvent() {
            override val eventName = "quiz_step"
            override val eventParameters = mapOf("step" to 2, "answer" to null)
        })

        assertEquals(
            listOf(
                LoggedEvent("add_to_favorites", mapOf("capsule_name" to "Lungo", "coffee_type" to "espresso")),
                LoggedEvent("logout", emptyMap()),
                LoggedEvent("quiz_step", mapOf("step" to "2")),
            ),
            calls,
        )
    }

    @Test
    fun consentUserAndPropertiesGoToTheSource() {
        // The expected list mirrors the call order. Consent comes first, then the user id, then
        // each property written as name=value, then the screen name.
        logger.setAnalyticsEnabled(false)
        logger.setUserId("u-1")
        logger.log(UserLanguageProperty("es"))
        logger.log(BaristaModeProperty("on"))
        logger.trackScreen("app_landing")

        assertEquals(
            listOf("enabled:false", "user:u-1", "user_language=es", "barista_mode=on", "screen:app_landing"),
            calls,
        )
    }
}
