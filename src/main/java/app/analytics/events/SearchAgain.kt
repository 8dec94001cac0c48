/*
 * Analytics event with no data, logged when the user searches again; its constant key is its only
 * state, so all instances are equal.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class SearchAgain : AnalyticsEvent() {
    override val key = "fusion_search_again"

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchAgain) return false

        if (key != other.key) return false

        return true
    }

    override fun toString(): String {
        return "SearchAgain(key=$key)"
    }
}
