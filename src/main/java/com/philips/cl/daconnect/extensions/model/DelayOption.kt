package com.philips.cl.daconnect.extensions.model

import kotlin.time.Duration

/** How long to wait before a retry; [retryCount] counts the retries, from 1. */
public interface DelayOption {
    public fun generateDelay(retryCount: Int): Duration
}
