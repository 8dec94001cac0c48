/*
 * Ends a task run: an error closes the producer with the throwable, and a normal end closes it and
 * starts the watchdog.
 */
package com.philips.cl.daconnect.device_control.queue

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import logging.AppLogger

internal class TaskCompletionHandler(private val queue: ManagedTask) {
    fun onError(throwable: Throwable) {
        AppLogger.log("exception caught: $throwable")
        queue.producer?.close(throwable)
    }

    suspend operator fun invoke(throwable: Throwable?) {
        AppLogger.log("execution completed: $throwable")
        queue.producer?.close()

        // A cancelled collection skips the watchdog, so a cancelled run is not marked completed
        // here.
        if (throwable !is CancellationException) {
            queue.cancelJobs()

            queue.watchJob =
                queue.scope.launch {
                    TaskExecutionWatchdog(queue = queue).execute()
                }
        }
    }
}
