package com.philips.cl.daconnect.uikit.analytics

import androidx.annotation.Keep

/**
 * Sealed, so every event type lives in this module.
 */
@Keep
sealed class AnalyticsEvent {

    abstract val key: String
    /**
     * Events without extra data send an empty map.
     */
    open val dataAsMap: Map<String, String>
        get() = emptyMap()
}
