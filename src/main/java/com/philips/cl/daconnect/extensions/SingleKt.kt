/*
 * Extension functions for RxJava Single: pass-through side actions, error mapping, timing logs,
 * subscribing on the IO scheduler, Duration-based timeouts, and repeated subscription with delays.
 * retry, skipWhile and skipWhileOrError follow one pattern. Each zips the notifier stream from
 * retryWhen or repeatWhen with a bounded counter, asks the DelayOption for a delay for that
 * attempt, and waits on a Flowable.timer on the given scheduler before subscribing to the source
 * again.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.extensions.custom.SingleCacheSuccess
import com.philips.cl.daconnect.extensions.model.DelayOption
import com.philips.cl.daconnect.extensions.model.NoDelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.BiFunction
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration
import logging.AppLogger
import schedulers.SchedulerProvider

/**
 * One AtomicLong is created for each measureTime call. It is stamped when a subscriber subscribes,
 * and the elapsed time is logged after the Single succeeds or fails.
 */
private fun <T : Any> applyTimeMeasure(text: String): SingleTransformer<T, T> {
    val time = AtomicLong()

    return SingleTransformer { upstream ->
        upstream.doOnSubscribe { time.set(System.currentTimeMillis()) }.doAfterTerminate {
            val logger = AppLogger.writer
            logger.with("TIME")
            logger.info("$text took ${System.currentTimeMillis() - time.get()} ms")
        }
    }
}

/**
 Single Extension
 */

fun <T : Any> Single<T>.withAction(action: () -> Unit): Single<T> =
    map {
        // The action runs only on success, once for each value, before the value passes through
        // unchanged. An error skips it.
        action.invoke()
        it
    }

fun <T : Any> Single<T>.cacheOnSuccess(): Single<T> =
    SingleCacheSuccess.create(this)

fun <T : Any> Single<T>.complete(): Completable =
    ignoreElement()

/**
 * Only the error is replaced; a success passes through untouched.
 */
fun <T : Any> Single<T>.mapError(mapper: (Throwable) -> Throwable): Single<T> =
    onErrorResumeNext { Single.error(mapper.invoke(it)) }

/**
 * A null text is logged as the word null, because toString on a null String? returns "null".
 */
fun <T : Any> Single<T>.measureTime(text: String? = null): Single<T> =
    compose(applyTimeMeasure<T>(text.toString()))

fun <T : Any> Single<T>.subscribeIo(): Single<T> =
    subscribeOn(SchedulerProvider.io)

fun <T : Any> Single<T>.retry(
    delayOption: DelayOption = NoDelay,
    maxRetryCount: Int = Int.MAX_VALUE,
    shouldRetry: (error: Throwable) -> Boolean = { false },
    scheduler: Scheduler = SchedulerProvider.io
): Single<T> {
    // Capping keeps retryCount + 1 from overflowing. With maxRetryCount 3, the range is 1..4, and
    // the fourth error throws at attempt 4 > 3, so the original error ends the Single.
    val retryCount = if (maxRetryCount >= Int.MAX_VALUE) Int.MAX_VALUE - 1 else maxRetryCount
    return this.retryWhen { flowable ->
        flowable.zipWith(Flowable.range(1, retryCount + 1), BiFunction<Throwable, Int, Int> { error, attempt ->
            if (attempt > maxRetryCount) {
                throw error
            }
            // With the default shouldRetry, every error is rethrown at once, so nothing is retried
            // unless a predicate is passed.
            if (!shouldRetry.invoke(error)) {
                throw error
            }
            attempt
        }).flatMap { attempt ->
            val retryDelay = delayOption.generateDelay(attempt)
            AppLogger.writer.debug("retry delay : $retryDelay")
            Flowable.timer(retryDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS, scheduler)
        }
    }
}

fun <T : Any> Single<T>.skipWhile(
    delayOption: DelayOption,
    maxRetryCount: Int = Int.MAX_VALUE,
    skipWhile: (value: T) -> Boolean = { false },
    scheduler: Scheduler = SchedulerProvider.io,
    defaultItem: T
): Single<T> {
    // With zero or a negative count, the source is returned as is and never repeated.
    if (maxRetryCount <= 0) return this

    // Re-subscribe until a value is not skipped, at most maxRetryCount times
    return this.repeatWhen { flowable ->
        flowable.zipWith(0 until maxRetryCount, BiFunction<Any, Int, Int> { _, i -> i }).flatMap { attempt ->
            val retryDelay = delayOption.generateDelay(attempt)
            AppLogger.writer.debug("retry delay : $retryDelay")
            Flowable.timer(retryDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS, scheduler)
        }
    }.skipWhile { value -> skipWhile.invoke(value) }.first(defaultItem)
}

fun <T : Any> Single<T>.skipWhileOrError(
    delayOption: DelayOption,
    maxRetryCount: Int = Int.MAX_VALUE,
    skipWhile: (value: T) -> Boolean = { false },
    scheduler: Scheduler = SchedulerProvider.io,
    error: Throwable? = null
): Single<T> {
    if (maxRetryCount <= 0) return this

    return this.repeatWhen { flowable ->
        flowable.zipWith(0 until maxRetryCount, BiFunction<Any, Int, Int> { _, i -> i }).flatMap { attempt ->
            val retryDelay = delayOption.generateDelay(attempt)
            AppLogger.writer.debug("retry delay : $retryDelay")
            Flowable.timer(retryDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS, scheduler)
        }
    }.skipWhile { value -> skipWhile.invoke(value) }.firstOrError().mapError {
        if (it is NoSuchElementException && error != null) error else it
    }
}

/**
 * The Duration is cut to whole milliseconds. On timeout, fallback is subscribed instead; the
 * overload below signals a TimeoutException.
 */
fun <T : Any> Single<T>.timeout(duration: Duration, fallback: SingleSource<T>): Single<T> =
    timeout(duration.inWholeMilliseconds, TimeUnit.MILLISECONDS, fallback)

fun <T : Any> Single<T>.timeout(duration: Duration): Single<T> =
    timeout(duration.inWholeMilliseconds, TimeUnit.MILLISECONDS)
