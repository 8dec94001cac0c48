/*
 * Totals generateDelay over retry counts 0 to retries inclusive, so sum(2) with a constant 1s
 * gives 3s.
 */
package com.philips.cl.daconnect.extensions.model

import kotlin.time.Duration

public abstract class CalculableDelayOption : DelayOption {

    public fun sum(retries: Int): Duration {
        return (0..retries)
            .map { generateDelay(it) }
            .fold(Duration.ZERO, Duration::plus)
    }
}
