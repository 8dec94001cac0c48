/*
 * Tests the retry extension for Single and Completable. It takes a delay policy, a retry count, a
 * predicate on the error and a scheduler. A TestScheduler makes delays pass only when the test
 * moves its clock, so each retry can be counted step by step.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.extensions.model.ConstantDelay
import com.philips.cl.daconnect.extensions.model.NoDelay
import com.philips.cl.daconnect.extensions.model.Range
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds

/** The retry rules the SDK's network and device calls rest on. */
@RunWith(RobolectricTestRunner::class)
class RetryTest {

    /**
     * Nothing scheduled runs until the test triggers it or advances the clock.
     */
    private val scheduler = TestScheduler()

    @Test
    fun retriesOnlyWhatThePredicateAllowsUpToTheCount() {
        val attempts = AtomicInteger()
        val failing = Single.fromCallable<String> { attempts.incrementAndGet(); throw IOException("down") }

        // NoDelay with a count of 2 gives one attempt plus two retries, three in all; the retries
        // run when triggerActions is called.
        val observer = failing.retry(NoDelay, 2, { it is IOException }, scheduler).test()
        scheduler.triggerActions()
        observer.assertError(IOException::class.java)
        assertEquals(3, attempts.get())

        attempts.set(0)
        val refused = Single.fromCallable<String> { attempts.incrementAndGet(); throw IllegalStateException() }
        // The predicate refuses IllegalStateException, so the error passes through after one
        // attempt, with no scheduler step needed.
        refused.retry(NoDelay, 5, { it is IOException }, scheduler).test().assertError(IllegalStateException::class.java)
        assertEquals(1, attempts.get())
    }

    @Test
    fun waitsTheDelayBeforeEachRetryAndSucceedsWhenTheCallDoes() {
        val attempts = AtomicInteger()
        val flaky = Completable.fromAction { if (attempts.incrementAndGet() < 3) throw IOException("busy") }

        // The first attempt runs on subscribe and each 2 s advance runs one more; the third
        // succeeds and completes the stream.
        val observer = flaky.retry(ConstantDelay(2.seconds), 5, { true }, scheduler).test()
        assertEquals(1, attempts.get())
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(2, attempts.get())
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        observer.assertComplete()
        assertEquals(3, attempts.get())
    }

    /** A random delay's range (max exclusive) holds at least one value: equal bounds are refused when it is built. */
    @Test
    fun aRangeWithEqualBoundsIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { Range(500, 500) }
    }
}
