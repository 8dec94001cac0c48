/*
 * Contract for a task's cancelled and completed flags, its coroutine job and cancel.
 */
package com.philips.cl.daconnect.device_control.queue

import kotlinx.coroutines.Job

interface CancellableTaskState {
    var isCancelled: Boolean

    var isCompleted: Boolean

    fun cancel()

    var job: Job?
}
