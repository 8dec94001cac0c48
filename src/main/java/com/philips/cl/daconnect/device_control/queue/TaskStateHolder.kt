/*
 * Holds a task's flags in AtomicBooleans and its job in a plain field, which the job property
 * reads and writes.
 */
package com.philips.cl.daconnect.device_control.queue

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Job

internal class TaskStateHolder : CancellableTaskState {
    internal val completed: AtomicBoolean = AtomicBoolean(false)
    internal val cancelled: AtomicBoolean = AtomicBoolean(false)
    internal var jobRef: Job? = null

    override var job: Job?
        get() = jobRef
        set(value) {
            jobRef = value
        }

    override var isCancelled: Boolean
        get() = cancelled.get()
        set(value) {
            cancelled.set(value)
        }

    override var isCompleted: Boolean
        get() = completed.get()
        set(value) {
            completed.set(value)
        }

    /**
     * Clearing jobRef after cancelling leaves isCancelled as the check that stops ManagedTask from
     * executing again.
     */
    override fun cancel() {
        jobRef?.cancel()
        jobRef = null
        cancelled.set(true)
    }
}
