/*
 * Builds one run: onStart sits after retry, so retryCount resets once per run and the policy sees
 * 1, 2, 3 across re-collections; a caught error then reaches onCompletion as null.
 */
package com.philips.cl.daconnect.device_control.queue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

internal class TaskFlowBuilder(private val task: ManagedTask) {
    fun build(): Flow<Any?> {
        return task.inputFlow
            .retry { RetryOnErrorSuspend(task).invoke(it) }
            .onStart {
                task.retryCount = 0
            }
            .catch { TaskCompletionHandler(task).onError(it) }
            .onCompletion { TaskCompletionHandler(task).invoke(it) }
    }
}
