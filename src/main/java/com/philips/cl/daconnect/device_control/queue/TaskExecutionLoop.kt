/*
 * Collects stateFlow until an event other than TaskCancelledEvent arrives, running one full task
 * flow per event in order and sending each value to the current producer.
 */
package com.philips.cl.daconnect.device_control.queue

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile

internal class TaskExecutionLoop(private val queue: ManagedTask) {
    suspend fun execute() {
        queue.stateFlow
            .takeWhile { it is TaskTerminalState.TaskCancelledEvent }
            .flatMapConcat { TaskFlowBuilder(queue).build() }
            .onCompletion { }
            .collect { queue.producer?.send(it) }
    }
}
