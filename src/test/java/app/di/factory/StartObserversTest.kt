/*
 * Checks two process-wide observers on their own: a ForegroundObserver attached to a hand-made
 * lifecycle, and RxErrorHandler.instance fed errors directly. The first test drives lifecycle
 * events and reads foregroundState after each one. The second swaps the current thread's
 * uncaught-exception handler so it records whatever the error handler passes on, then restores it.
 */
package app.di.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import appstate.AppState
import io.reactivex.rxjava3.exceptions.UndeliverableException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's process-wide observers: foreground state from the lifecycle, and Rx errors nobody took. */
@RunWith(RobolectricTestRunner::class)
class StartObserversTest {

    @Test
    fun foregroundStateFollowsStartAndStop() {
        val observer = ForegroundObserver()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the registry's main-thread check, so the test thread can drive
            // lifecycle events directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(observer)
        // Moving straight to ON_RESUME also dispatches ON_CREATE and ON_START, so the observer has
        // seen a start before the stop below.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(AppState.BACKGROUND, observer.foregroundState.value)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(AppState.FOREGROUND, observer.foregroundState.value)
    }

    @Test
    fun undeliverableErrorsAreDroppedAndOthersReachTheThreadHandler() {
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        val reached = mutableListOf<Throwable>()
        // Whatever reaches the thread's handler is recorded here instead of escaping to the test
        // runner.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> reached += e }
        try {
            // This wrapped error must not reach the handler, so the assertion below expects only
            // the second error.
            RxErrorHandler.instance.accept(UndeliverableException(IllegalStateException("late")))
            val failure = IllegalArgumentException("unhandled")
            RxErrorHandler.instance.accept(failure)
            assertEquals(listOf<Throwable>(failure), reached)
        } finally {
            // Restored even if an assertion fails, so later tests on this thread keep the handler
            // they had.
            thread.uncaughtExceptionHandler = previous
        }
    }
}
