/*
 * Builds queued tasks from wrapped RxJava sources. createTask matches the wrapper type and turns
 * the source into a cold Flow. It passes that Flow to a ManagedTask with a fresh TaskStateHolder,
 * the shared scope and the retry policy, then wraps the task in a TaskStateAdapter. A private
 * producer helper attaches a channel to a ManagedTask and detaches it on close.
 */
package com.philips.cl.daconnect.device_control.queue

import logging.AppLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

class TaskFactory {

    /**
     * SupervisorJob stops a failure in one task's coroutine from cancelling the other tasks that
     * share this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun createTask(type: UiHelpersKt, retryPolicy: TaskState.RetryPolicy): TaskState<*, *> {
        return when (type) {
            is SingleType -> {
                TaskStateAdapter(
                    ManagedTask(
                        taskState = TaskStateHolder(),
                        inputFlow = flow {
                            // await suspends until the Single succeeds and emits its one value; on
                            // error the exception reaches the collector instead.
                            emit(type.single.await())
                        },
                        scope = scope,
                        retryPolicy = retryPolicy
                    ),
                    2
                )
            }

            is CompletableType -> {
                TaskStateAdapter(
                    ManagedTask(
                        taskState = TaskStateHolder(),
                        inputFlow = flow {
                            type.completable.await()
                            // A Completable has no value, so Unit is emitted after completion to
                            // give collectors exactly one item.
                            emit(Unit)
                        },
                        scope = scope,
                        retryPolicy = retryPolicy
                    ),
                    0
                )
            }
            is ObservableType -> {
                TaskStateAdapter(
                    ManagedTask(
                        taskState = TaskStateHolder(),
                        inputFlow = type.observable.asFlow(),
                        scope = scope,
                        retryPolicy = retryPolicy,
                    ),
                    1
                )
            }

            else -> {
                // Thrown for any UiHelpersKt subtype other than the three wrappers.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private suspend fun ProducerScope<Any?>.runTaskProducer(f: ManagedTask) {
        AppLogger.d("callbackFlow...")
        f.checkCanExecute()
        f.cancelJobs()
        f.producer = this
        f.stateFlow.emit(TaskTerminalState.TaskCancelledEvent)
        // Forwards each task event into this channel until the producer scope is cancelled.
        launch {
            f.eventFlow.collect {
                send(it)
            }
        }
        // Runs on channel close or cancellation, releasing the jobs and the producer.
        awaitClose {
            f.cancelJobs()
            f.producer = null
        }
    }
}
