package com.philips.cl.daconnect.uikit.analytics

import androidx.annotation.Keep

/**
 * Open to event types outside this module: the app declares its own (app/analytics/events).
 */
@Keep
abstract class AnalyticsEvent {

    abstract val key: String
    /**
     * Events without extra data send an empty map.
     */
    open val dataAsMap: Map<String, String?>
        get() = emptyMap()
}
