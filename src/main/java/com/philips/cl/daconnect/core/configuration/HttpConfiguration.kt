/*
 * Holds HTTP client settings: the connect and call timeouts, whether the Chucker inspector is on,
 * and whether logging is on. The defaults are 10 s, 15 s, off and on.
 */
package com.philips.cl.daconnect.core.configuration

import androidx.annotation.Keep
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import androidx.annotation.Keep as SerializerMarker

@Keep
data class HttpConfiguration internal constructor(
    val connectTimeout: Duration = 10.seconds,
    val callTimeout: Duration = 15.seconds,
    val enableChucker: Boolean = false,
    /** Whether HTTP requests and answers are logged, bodies included. */
    val loggingEnabled: Boolean = true,
) {

    /**
     * The constructor is internal, so code outside the module creates instances here and gives
     * timeouts in whole seconds, so 5 becomes 5.seconds. loggingEnabled cannot be set here and
     * keeps its default of true.
     */
    companion object {
        @SerializerMarker
        operator fun invoke(
            connectTimeout: Long = 10,
            callTimeout: Long = 15,
            enableChucker: Boolean = false,
        ) = HttpConfiguration(
            connectTimeout = connectTimeout.seconds,
            callTimeout = callTimeout.seconds,
            enableChucker = enableChucker,
        )
    }
}
