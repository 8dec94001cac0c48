/*
 * Analytics event for a failed search, carrying only an optional error message. equals and
 * hashCode cover the key, errorCode and message, and dataAsMap reports error_description and
 * error_code without any device model.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class SearchError(
    val errorMessage: String?
) : AnalyticsEvent() {
    override val key = "fusion_search_error"

    val errorCode: Int? = null

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        // A null errorMessage contributes 0, keeping hashing consistent with equals when no
        // message is given.
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchError) return false

        if (key != other.key) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override val dataAsMap: Map<String, String?> get() {
        return mapOf(
            "error_description" to errorMessage,
            "error_code" to errorCode.toString()
        )
    }

    override fun toString(): String {
        return "SearchError(key=$key, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
