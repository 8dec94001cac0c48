package com.philips.cl.daconnect.device_control.queue

/**
 * How many queued tasks run at the same time: [poolSize], by default the queue's configured
 * maximum of active tasks (see [QueueConfig]: maxActiveTasks=2).
 */
class TaskDispatcher(val poolSize: Int = MAX_ACTIVE_TASKS) {
    companion object {
        const val MAX_ACTIVE_TASKS = 2
    }
}
