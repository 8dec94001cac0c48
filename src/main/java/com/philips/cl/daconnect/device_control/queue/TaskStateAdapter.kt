package com.philips.cl.daconnect.device_control.queue

import com.philips.cl.daconnect.extensions.complete


import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable

/**
 * Exposes the state of [task] through Rx: [type] 0 passes it through [complete],
 * 1 returns the observable itself, any other value takes its one value as a Single.
 */
internal class TaskStateAdapter(
    private val task: ManagedTask,
    private val type: Int
) : TaskState<Any?, Any?>, CancellableTaskState by task {
    override var job: Job?
        get() = task.job
        set(value) { task.job = value }

    override var isCancelled: Boolean
        get() = task.isCancelled
        set(value) { task.isCancelled = value }

    override var isCompleted: Boolean
        get() = task.isCompleted
        set(value) { task.isCompleted = value }
    override fun cancel() {
        task.cancel()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getState(): Any? {
        // Type 0 passes the observable through complete, 1 returns it as is, and any other value
        // takes its one value as a Single.
        return when (type) {
            0 -> (task.getState() as Flow<Any>).asObservable().complete()
            1 -> (task.getState() as Flow<Any>).asObservable()
            else -> (task.getState() as Flow<Any>).asObservable().singleOrError()
        }
    }

    override fun execute(): Boolean {
        return task.execute()
    }
}
