/*
 * Extensions on RxJava Observables: complete keeps only how the stream ends, mapError rewrites
 * errors, retry resubscribes after chosen errors with a delay for each attempt, and the timeout
 * overloads take a Kotlin Duration. retry works through retryWhen: each upstream error is zipped
 * with an attempt number, and each timer emission from that stream makes retryWhen subscribe to
 * the source again.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.extensions.model.DelayOption
import com.philips.cl.daconnect.extensions.model.NoDelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

/**
 * Cap on attempts; retry lowers any count at or above it to one less.
 */
private const val MAX_RETRIES = 10_000

/**
 * Items are dropped; the result completes when the source completes and passes on its error.
 */
internal fun <T : Any> Observable<T>.complete(): Completable = flatMapCompletable { Completable.complete() }

internal fun <T : Any> Observable<T>.mapError(mapper: (Throwable) -> Throwable): Observable<T> {
    return this.onErrorResumeNext {
        Observable.error(mapper(it))
    }
}

internal fun <T : Any> Observable<T>.retry(
    delayOption: DelayOption = NoDelay,
    maxRetryCount: Int = MAX_RETRIES,
    shouldRetry: (Throwable) -> Boolean = {
        false
    },
    scheduler: Scheduler = Schedulers.io()
): Observable<T> {
    // Example: maxRetryCount 3 gives the range 1..4, so errors 1 to 3 are retried if shouldRetry
    // accepts them and the fourth error is rethrown. With the default shouldRetry, which returns
    // false, the first error ends the stream.
    val maxRetriesCount = if (maxRetryCount >= MAX_RETRIES) MAX_RETRIES - 1 else maxRetryCount
    return this.retryWhen { observable ->
        // Pairs each error with its attempt number; rethrowing the error ends the retries.
        observable.zipWith(Observable.range(1, maxRetriesCount + 1),
                BiFunction<Throwable, Int, Int> { error, retryCount ->
                    if (retryCount <= maxRetriesCount && !shouldRetry(error)) {
                        throw error
                    }
                    // The range holds one attempt past the capped count, so the last error is
                    // rethrown here before zipWith can complete.
                    if (retryCount > maxRetriesCount) {
                        throw error
                    }
                    return@BiFunction retryCount
                }).flatMap { retryCount ->
            val delay = delayOption.generateDelay(retryCount)
            AppLogger.log("retry delay : $delay")
            Observable.timer(delay.inWholeMilliseconds, TimeUnit.MILLISECONDS, scheduler)
        }
    }
}

internal fun <T : Any> Observable<T>.timeout(
    duration: Duration,
    fallback: ObservableSource<out T>
): Observable<T> {
    // The duration is cut to whole milliseconds; on timeout the fallback source is subscribed in
    // place of an error.
    return this.timeout(duration.inWholeMilliseconds, TimeUnit.MILLISECONDS, Schedulers.computation(), fallback)
}

internal fun <T : Any> Observable<T>.timeout(
    duration: Duration
): Observable<T> {
    // Without a fallback, a timeout ends the stream with a TimeoutException.
    return this.timeout(duration.inWholeMilliseconds, TimeUnit.MILLISECONDS, Schedulers.computation())
}
