/*
 * Boots DaConnectApplication under Robolectric and checks the Rx error handler it installs. RxJava
 * wraps an IOException as undeliverable, and the handler does not forward it. An
 * IllegalStateException, which RxJava passes on unwrapped as a bug, reaches the thread's uncaught
 * exception handler.
 */
package com.philips.cl.daconnect

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/** The SDK's host Application installs the Rx error handler: late errors are logged, bugs still surface. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DaConnectApplication::class)
class DaConnectApplicationTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun undeliverableErrorsAreLoggedAndOthersReachTheThreadHandler() {
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        val uncaught = mutableListOf<Throwable>()
        // Captures what the handler rethrows on this thread; the previous handler is restored in
        // finally.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            RxJavaPlugins.onError(IOException("answer came after dispose"))
            assertTrue(uncaught.isEmpty())

            RxJavaPlugins.onError(IllegalStateException("bug"))
            assertEquals("bug", uncaught.single().message)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }
}
