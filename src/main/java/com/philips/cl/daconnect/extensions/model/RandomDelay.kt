/*
 * Picks each retry's delay at random from the range, ignoring the retry count.
 */
package com.philips.cl.daconnect.extensions.model

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Generates random delay.
 */
public data class RandomDelay(
    private val range: Range,
    private val durationUnit: DurationUnit
) : DelayOption {

    /**
     * Draws from min inclusive to max exclusive, in durationUnit.
     */
    override fun generateDelay(retryCount: Int): Duration =
        kotlin.random.Random.nextLong(range.min, range.max).toDuration(durationUnit)

}
