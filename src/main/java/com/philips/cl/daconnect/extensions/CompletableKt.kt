/*
 * Adds RxJava Completable helpers: one logs how many milliseconds a completion took, one retries
 * failures with a delay before each attempt, two let timeout take a Kotlin Duration, and one runs
 * an action after success. The retry helper pairs each upstream error with an attempt number and
 * turns each accepted error into a timer, and the source is subscribed again when that timer
 * fires.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.extensions.model.DelayOption
import com.philips.cl.daconnect.extensions.model.NoDelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration
import logging.AppLogger
import schedulers.SchedulerProvider

private fun applyTimeMeasure(text: String): CompletableTransformer {
    // The start time is written on subscribe and read on terminate, and this one AtomicLong is
    // shared by every Completable the returned transformer is applied to.
    val al = AtomicLong()
    return CompletableTransformer { it: Completable ->
      it.doOnSubscribe { al.set(System.currentTimeMillis()) }
        .doOnTerminate {
            AppLogger.with("TIME")
            // This runs on both success and error, so failures are timed too: subscribed at 1000
            // and terminating at 1250 logs 250 ms.
            AppLogger.info("$text took ${System.currentTimeMillis() - al.get()} ms")
        }
    }
}

/**
 * A null text becomes the string "null" through the template.
 */
fun Completable.measureTime(text: String? = null): Completable = compose(applyTimeMeasure("$text"))

fun Completable.retry(
    delayOption: DelayOption = NoDelay,
    maxRetryCount: Int = Int.MAX_VALUE,
    shouldRetry: (Throwable) -> Boolean = { false },
    scheduler: Scheduler = SchedulerProvider.io
): Completable {
    // Capped so that the end of the range below cannot overflow
    val finalMaxRetryCount =
        if (maxRetryCount >= Int.MAX_VALUE) Int.MAX_VALUE - 1 else maxRetryCount

    // Throwing inside the zipper ends the retry stream with that error, while each emitted timer
    // tick resubscribes.
    return retryWhen { errors ->
        errors.zipWith(Flowable.range(1, finalMaxRetryCount + 1),
            BiFunction<Throwable, Int, Int> { error, i ->
                if (i > maxRetryCount) throw error
                // shouldRetry defaults to false, so by default no error is retried; with
                // maxRetryCount 3 the fourth error (i = 4) is rethrown.
                if (!shouldRetry(error)) throw error
                i
            })
            .flatMap { retryCount ->
                val generateDelay = delayOption.generateDelay(retryCount)

                AppLogger.debug("retry delay : $generateDelay")

                // The delay comes from the attempt number, which starts at 1, and is cut to whole
                // milliseconds.
                Flowable.timer(
                    generateDelay.inWholeMilliseconds,
                    TimeUnit.MILLISECONDS,
                    scheduler
                )
            }
    }
}

fun Completable.timeout(duration: Duration): Completable = timeout(
    duration.inWholeMilliseconds, TimeUnit.MILLISECONDS
)

fun Completable.timeout(duration: Duration, fallback: CompletableSource): Completable =
    timeout(duration.inWholeMilliseconds, TimeUnit.MILLISECONDS, fallback)

/**
 * The action runs only after this Completable completes, and an error skips it.
 */
fun Completable.withAction(action: () -> Unit): Completable = andThen(Completable.fromAction { action() })
