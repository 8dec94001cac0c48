package com.philips.cl.daconnect.device_control.queue

import app.logging.AppLogger
import app.scan.qr.UiHelpersKt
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
     * SupervisorJob keeps one failing task from cancelling the scope shared by all other tasks.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Only the three wrapper types are accepted; any other UiHelpersKt subclass throws
     * NoWhenBranchMatchedException.
     */
    fun createTask(type: UiHelpersKt, retryPolicy: TaskState.RetryPolicy): TaskState {
        return when (type) {
            is SingleType -> {
                TaskStateAdapter(
                    ManagedTask(
                        taskStateHolder = TaskStateHolder<Single<Any>>(),
                        flow {
                            // The Single's single value becomes one flow emission.
                            emit(type.single.await())
                        },
                        scope,
                        retryPolicy = retryPolicy
                    ),
                    2
                )
            }

            is CompletableType -> {
                TaskStateAdapter(
                    ManagedTask(
                        taskStateHolder = TaskStateHolder<Completable>(),
                        flow {
                            type.completable.await()
                            // A Completable yields no value, so Unit is emitted to mark success as
                            // an element.
                            emit(Unit)
                        },
                        scope,
                        retryPolicy = retryPolicy
                    ),
                    0
                )
            }
            is ObservableType -> {
                TaskStateAdapter(
                    ManagedTask(
                        taskStateHolder = TaskStateHolder<Observable<Any>>(),
                        type.observable.asFlow(),
                        scope,
                        retryPolicy = retryPolicy,
                    ),
                    1
                )
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Binds a ManagedTask to this producer until the channel closes, forwarding its signals.
     */
    private suspend fun ProducerScope<Any>.runTaskProducer(f: ManagedTask<Any>) {
        AppLogger.d("callbackFlow...")
        f.checkCanExecute()
        // Earlier jobs are cancelled before the new producer is attached, so only one producer
        // forwards signals.
        f.cancelJobs()
        f.producer = this
        f.stateFlow.emit(TaskTerminalState.TaskCancelledEvent)
        launch {
            f.signalFlow.collect {
                send(it)
            }
        }
        // Runs on channel close or cancellation, releasing jobs and marking the task finished so
        // it is not reused.
        awaitClose {
            f.disposeJobs()
            f.disposeProducer()
            f.finished = true
            f.producer = null
        }
    }
}
