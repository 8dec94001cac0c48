package com.philips.cl.daconnect.device_control.queue;

import dq.Continuation2;

public final class DefaultRetryPolicy implements TaskState.RetryPolicy {

    /**
     * Never retries: every error and attempt number gets Boolean.FALSE, and the continuation is
     * never used.
     */
    @Override
    public final Object shouldRetry(Throwable error, int attemptNumber, Continuation2 continuation2) {
        return Boolean.FALSE;
    }
}
