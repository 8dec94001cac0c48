/*
 * Delay option that returns a zero duration for every retry count.
 */
package com.philips.cl.daconnect.extensions.model

import kotlin.time.Duration

public object NoDelay : CalculableDelayOption() {
    override fun generateDelay(retryCount: Int): Duration = Duration.ZERO
}
