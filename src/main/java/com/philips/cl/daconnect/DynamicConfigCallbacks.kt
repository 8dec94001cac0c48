/*
 * Bundles three RxJava callbacks into one class, picked by an integer mode and shared through the
 * companion's instances. As a Consumer, mode 0 handles errors: it logs an UndeliverableException,
 * and it passes any other throwable to the current thread's uncaught exception handler. Any other
 * mode casts the value to Configuration and logs it. As a Function, apply ignores the mode, logs
 * the failure and returns a Single of the static configuration, which suits an error-resume
 * operator.
 */
package com.philips.cl.daconnect

import com.philips.cl.daconnect.core.configuration.Configuration

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import logging.AppLogger

// Mode 0 handles undeliverable errors; any other mode logs a resolved configuration.
// As a function, falls back to the static configuration when dynamic loading fails.
internal class DynamicConfigCallbacks(
    @JvmField val mode: Int
) :
    Consumer<Any>, Function<Any, Any> {
    override fun accept(throwable: Any) {
        when (mode) {
            0 -> {
                throwable as Throwable
                if (throwable is UndeliverableException) {
                    AppLogger.logger.error(
                        throwable,
                        "UndeliveredException  " + throwable.message
                    )
                } else {
                    val currentThread = Thread.currentThread()
                    val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
                    // If the thread has no handler set, the safe call skips it and the error goes
                    // unreported.
                    uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
                }
            }
            else ->
                AppLogger.logger.info("resolved configuration: ${throwable as Configuration}")
        }
    }

    override fun apply(o: Any): Any {
        o as Throwable
        AppLogger.logger.warn("Failed to load dynamic configuration, $o")
        return Single.just(Configuration.STATIC)
    }

    companion object {

        @JvmField
        val ERROR_CONSUMER = DynamicConfigCallbacks(0)

        @JvmField
        val CONFIG_CONSUMER = DynamicConfigCallbacks(1)

        @JvmField
        val FALLBACK_CONSUMER = DynamicConfigCallbacks(2)
    }
}
