/*
 * Retry policy that declines every retry, returning false at once for any error and attempt number
 * without suspending.
 */
package com.philips.cl.daconnect.device_control.queue;

import kotlin.coroutines.Continuation;

public final class DefaultRetryPolicy implements TaskState.RetryPolicy {

    @Override
    public final Object shouldRetry(Throwable error, int attemptNumber, Continuation<? super Boolean> continuation2) {
        return Boolean.FALSE;
    }
}
