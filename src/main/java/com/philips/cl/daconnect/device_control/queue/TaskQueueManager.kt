/*
 * Runs RxJava work through a bounded queue. Each enqueue builds a task with TaskFactory, offers it
 * to a pending queue of at most 20 and returns the task's Rx-typed state. tryDequeueAndExecute
 * moves tasks to the active queue while fewer than dispatcher.poolSize are running. Each job's
 * completion frees its slot and dequeues again.
 */
package com.philips.cl.daconnect.device_control.queue

import logging.AppLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.DisposableHandle

class TaskQueueManager : DaIoTQueue {

    val dispatcher = TaskDispatcher()
    val taskFactory = TaskFactory()
    private val pendingQueue =
        LinkedBlockingQueue<TaskState<*, *>>(20)
    /**
     * Holds tasks that have started; an offer fails once two are held.
     */
    private val activeQueue = LinkedBlockingQueue<TaskState<*, *>>(2)

    /**
     * Completion handles of running jobs, guarded by locking this list; cancelAll disposes them.
     */
    private val jobHandles = mutableListOf<DisposableHandle>()

    override fun enqueue(
        completable: Completable,
        retryPolicy: TaskState.RetryPolicy
    ): Completable {
        AppLogger.d("Enqueuing completable : $completable, with retry Policy: $retryPolicy")
        val state = taskFactory.createTask(CompletableType(completable), retryPolicy)
        addToQueue(state)
        // The cast relies on getState returning a Completable for a task built from
        // CompletableType.
        return state.getState() as Completable
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> enqueue(observable: Observable<T>, retryPolicy: TaskState.RetryPolicy): Observable<T> {
        AppLogger.d("Enqueuing observable, with retry Policy: $retryPolicy")
        val observableType = ObservableType(observable)
        val state = taskFactory.createTask(observableType, retryPolicy)
        addToQueue(state)
        return state.getState() as Observable<T>
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> enqueue(single: Single<T>, retryPolicy: TaskState.RetryPolicy): Single<T> {
        AppLogger.d("Enqueuing single, with retry Policy: $retryPolicy")
        val singleType = SingleType(single)
        val state = taskFactory.createTask(singleType, retryPolicy)
        addToQueue(state)
        return state.getState() as Single<T>
    }

    private fun logQueueSizes() {
        AppLogger.d("queueSize:${pendingQueue.size}, activeQueueSize:${activeQueue.size}")
    }

    private fun addToQueue(taskState: TaskState<*, *>) {
        AppLogger.d("doEnQueue... $taskState")
        logQueueSizes()
        // offer does not block: when 20 tasks are pending, the new task is cancelled at once and
        // its state is still returned to the caller.
        var isAdded = (pendingQueue.offer(taskState))
        if (isAdded.not()) {
            taskState.cancel()
            AppLogger.d("Queue is full unable to enqueue more...skipping")
            return
        } else {
            AppLogger.d("added to queue: $taskState")
            logQueueSizes()
            tryDequeueAndExecute()
        }
    }

    private fun tryDequeueAndExecute() {
        AppLogger.d("tryDequeueAndExecute started...")
        // Example: with poolSize 2 and three enqueues, two tasks start and the third waits until a
        // job completes and its callback calls this method again.
        while (pendingQueue.isNotEmpty() && activeQueue.size < dispatcher.poolSize) {
            var taskState = pendingQueue.poll()
            if (taskState == null) {
                AppLogger.d("For some reason taskState == null")
                continue
            }

            AppLogger.d("taskState polled from queue: $taskState")
            logQueueSizes()

            // Order matters: cancelled tasks are skipped, and execute runs only after a slot in
            // activeQueue is held.
            if (!taskState.isCancelled && activeQueue.offer(taskState) && taskState.execute()) {
                AppLogger.d("taskState executed: $taskState")
                logQueueSizes()
                // Free the active slot once the task's job finishes and pick up the next task.
                var handle: DisposableHandle? = null
                var completed = false
                // A job that has already finished can run this handler before handle is set; the
                // completed flag, checked under the lock, stops a stale handle from being stored.
                val registered = taskState.job?.invokeOnCompletion {
                    synchronized(jobHandles) {
                        completed = true
                        handle?.let { jobHandles.remove(it) }
                    }
                    activeQueue.remove(taskState)
                    tryDequeueAndExecute()
                }
                synchronized(jobHandles) {
                    if (!completed && registered != null) {
                        handle = registered
                        jobHandles.add(registered)
                    }
                }
            } else {
                AppLogger.d("Unable to execute task: $taskState")
                logQueueSizes()
                // Releases the slot if offer succeeded but execute returned false.
                activeQueue.remove(taskState)
                taskState.cancel()
            }
        }
        AppLogger.d("tryDequeueing ended...")
        logQueueSizes()
    }

    override fun cancelAll() {
        // Handles are disposed first, so completions caused by the cancellations below neither
        // remove active tasks nor start pending ones.
        synchronized(jobHandles) {
            while (jobHandles.isNotEmpty()) {
                jobHandles.removeAt(jobHandles.lastIndex).dispose()
            }
        }

        while (pendingQueue.isNotEmpty()) {
            pendingQueue.poll().cancel()
        }

        while (activeQueue.isNotEmpty()) {
            activeQueue.poll().cancel()
        }
    }

}
