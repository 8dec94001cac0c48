@file:JvmName("AtomicReferenceKt")

package com.philips.cl.daconnect.extensions

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicReference

/**
 * Returns [AtomicReference.get] as a [Single], throws [exception] if [AtomicReference.get]
 * returns null
 *
 *
 * NOTE: [Exception] needs to be created before running this function to preserve traceinfo
 *
 * @throws [exception] if the AtomicReference is null
 */
fun <T : Any> AtomicReference<T>.asSingle(exception: Exception): Single<T> {
    // The value is read only when the Single is subscribed, not when it is built, and a null value
    // reaches the subscriber as onError.
    return Single.fromCallable { getOrThrow(exception) }
}

/**
 * Returns [AtomicReference.get], throws [exception] if [AtomicReference.get]
 * returns null
 *
 *
 * NOTE: [Exception] needs to be created before running this function to preserve traceinfo
 *
 * @throws [exception] if the AtomicReference is null
 */
fun <T : Any> AtomicReference<T>.getOrThrow(exception: Exception): T{
    // The same exception instance is thrown on every null read, so its stack trace points to where
    // it was created.
    return get() ?: throw exception
}
