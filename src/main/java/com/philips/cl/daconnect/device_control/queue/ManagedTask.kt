/*
 * Runs a task flow on a coroutine scope and relays its values to whichever collector last called
 * getState. execute launches TaskExecutionLoop, which starts one run of the input flow for each
 * TaskCancelledEvent on stateFlow. getState supplies that event and the producer the run sends to.
 * When the run ends, its completion handler closes the producer and starts the watchdog, whose
 * TaskCompletedEvent ends the loop.
 */
package com.philips.cl.daconnect.device_control.queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

internal class ManagedTask(
    internal val taskState: TaskStateHolder,
    internal val inputFlow: Flow<Any?>,
    internal val scope: CoroutineScope,
    internal val retryPolicy: TaskState.RetryPolicy
) : TaskState<Any?, Any?>, CancellableTaskState by taskState {

    internal var producer: ProducerScope<Any?>? = null

    internal var retryCount: Int = 0
    internal var executionWatcher: Job? = null
    internal var watchJob: Job? = null

    /**
     * A replay of 1 lets an event that getState emits before execute still start a run once the
     * loop subscribes.
     */
    internal val stateFlow: MutableSharedFlow<`FlowTaskState$Event`> = MutableSharedFlow(replay = 1)
    internal val eventFlow: MutableSharedFlow<Any?> = MutableSharedFlow(replay = 1)

    fun cancelJobs() {
        executionWatcher?.cancel()
        watchJob?.cancel()
    }

    fun checkCanExecute() {
        // job comes from taskState through delegation, so a finished job or a set flag makes a
        // second execute throw.
        val job = this.job
        if (job?.isCompleted == true || job?.isCancelled == true) {
            throw IllegalStateException("Job already completed or cancelled")
        }

        if (isCancelled || isCompleted) {
            throw IllegalStateException("Task already completed or cancelled")
        }
    }

    override fun cancel() {
        taskState.cancel()
    }

    override fun execute(): Boolean {
        checkCanExecute()
        return scope.launch {
            TaskExecutionLoop(this@ManagedTask).execute()
        }.also { job = it }.isActive
    }

    override fun getState(): Any? {
        // Each collection replaces the producer with its own scope, starts a run of the task's
        // flow for it (the run loop of execute waits for this event) and stays open until closed.
        return callbackFlow<Any?> {
            producer = this
            stateFlow.emit(TaskTerminalState.TaskCancelledEvent)
            awaitClose()
        }
    }
}
