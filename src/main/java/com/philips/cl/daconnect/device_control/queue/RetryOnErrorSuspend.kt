/*
 * Counts a failure on the task's shared retryCount, then asks its retry policy; the first failure
 * passes 1.
 */
package com.philips.cl.daconnect.device_control.queue

import logging.AppLogger

internal class RetryOnErrorSuspend(private val queue: ManagedTask) {
    suspend operator fun invoke(throwable: Throwable): Boolean {
        AppLogger.log("task retry on error: $throwable")
        val retryCount = ++queue.retryCount
        return queue.retryPolicy.shouldRetry(throwable, retryCount)
    }
}
