/*
 * Analytics event with no data, logged when the user retries pairing; its constant key is its only
 * state, so all instances are equal.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class PairingTryAgain : AnalyticsEvent() {
    override val key = "fusion_pairing_try_again"

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairingTryAgain) return false

        if (key != other.key) return false

        return true
    }

    override fun toString(): String {
        return "PairingTryAgain(key=$key)"
    }
}
