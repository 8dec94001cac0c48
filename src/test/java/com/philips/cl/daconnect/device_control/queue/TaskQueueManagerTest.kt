/*
 * Tests TaskQueueManager.enqueue with Single, Observable and Completable commands. It also tests
 * the optional retry policy, which gets the error and a count and returns whether the command runs
 * again.
 */
package com.philips.cl.daconnect.device_control.queue

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The queue that the remote-control commands to a machine go through. */
@RunWith(RobolectricTestRunner::class)
class TaskQueueManagerTest {

    private val queue = TaskQueueManager()

    @Test
    fun queuedStreamsDeliverTheirResults() {
        // awaitDone waits up to five seconds for the queued result.
        queue.enqueue(Single.just(5)).test().awaitDone(5, TimeUnit.SECONDS).assertValue(5)
        queue.enqueue(Observable.just(1, 2, 3)).test().awaitDone(5, TimeUnit.SECONDS).assertValues(1, 2, 3)
        queue.enqueue(Completable.complete()).test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
    }

    @Test
    fun theRetryPolicyDecidesWhetherAFailedCommandRunsAgain() {
        val attempts = AtomicInteger()
        val flaky = Single.fromCallable { if (attempts.incrementAndGet() < 3) throw IOException("busy") else "done" }
        // Attempts 1 and 2 throw and attempt 3 succeeds, so the policy allows two retries.
        queue.enqueue(flaky) { error, count -> error is IOException && count < 5 }
            .test().awaitDone(5, TimeUnit.SECONDS).assertValue("done")
        assertEquals(3, attempts.get())

        attempts.set(0)
        val failing = Single.fromCallable<String> { attempts.incrementAndGet(); throw IOException("down") }
        // Without a policy a failure is not retried, so there is one attempt.
        queue.enqueue(failing).test().awaitDone(5, TimeUnit.SECONDS).assertError(IOException::class.java)
        assertEquals(1, attempts.get())

        // A policy that limits the attempts by count stops a command that keeps failing.
        attempts.set(0)
        // The count reaches 3 after the third failure, so the policy sees 1, 2 and 3 and stops
        // there: three attempts.
        queue.enqueue(failing) { _, count -> count < 3 }
            .test().awaitDone(5, TimeUnit.SECONDS).assertError(IOException::class.java)
        assertEquals(3, attempts.get())
    }
}
