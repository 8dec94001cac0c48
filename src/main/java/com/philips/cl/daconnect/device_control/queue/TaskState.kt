package com.philips.cl.daconnect.device_control.queue

/**
 * Generic representation for a co-routine task:
 * - [T] represents the type that the return flow emits
 * - [R] represents the type that the flow emits, R can also be of type T.
 */
interface TaskState<T, R> : CancellableTaskState {

    fun execute(): Boolean

    fun getState(): R

    /**
     * Decides per failure whether the task's input flow is collected again.
     */
    fun interface RetryPolicy {

        companion object {}

        /**
         * The count starts at 1 for the first failure of a run.
         */
        suspend fun shouldRetry(throwable: Throwable, retryCount: Int): Boolean
    }
}
