package com.philips.cl.daconnect.extensions.model

import kotlin.time.Duration

/**
 * Generates constant delay.
 *
 * Example:
 * Set maximum 3 times of retries for the connection
 * for 3 attempts will result in a delay of 5.5s, 5.5s, 5.5s
 */
public data class ConstantDelay(
    private val baseRetryDuration: Duration
) : CalculableDelayOption() {
    /**
     * The delay is the same for every retry count, including zero.
     */
    override fun generateDelay(retryCount: Int): Duration = baseRetryDuration
}
