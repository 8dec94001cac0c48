package com.philips.cl.daconnect.extensions.model

import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

/**
 * Generates Exponential delay.
 *
 * Example:
 * @param exponentialBase     2
 * @param baseRetryDuration 5500.milliseconds (5.5 seconds)
 * for 3 attempts will result in a delay of 5.5s, 11s, 22s
 */
public data class ExponentialDelay(
    private val baseRetryDuration: Duration,
    private val exponentialBase: Double = 2.0
) : CalculableDelayOption() {

    init {
        // A base below 1 would make delays shrink as retries grow.
        require(exponentialBase >= 1.0) { "Exponential base must be greater or equal to 1" }
    }

    /**
     * Delay is base times exponentialBase to the power retryCount, so 5500 ms with base 2 at retry
     * 2 gives 22000 ms.
     */
    override fun generateDelay(retryCount: Int): Duration =
        (baseRetryDuration.toDouble(DurationUnit.MILLISECONDS) * exponentialBase.pow(
            retryCount.toDouble()
        )).milliseconds
}
