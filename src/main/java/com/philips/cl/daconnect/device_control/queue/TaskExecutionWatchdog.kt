package com.philips.cl.daconnect.device_control.queue

import kotlinx.coroutines.delay

/**
 * Marks the task as completed one second after its flow has finished.
 */
internal class TaskExecutionWatchdog(private val queue: ManagedTask) {
    suspend fun execute() {
        // Waits one second after the flow finishes before marking the task completed.
        delay(1000L)
        queue.stateFlow.emit(TaskTerminalState.TaskCompletedEvent)
        // Set after the event is emitted, so observers see the event before the completed flag.
        queue.taskState.completed.set(true)
    }
}
