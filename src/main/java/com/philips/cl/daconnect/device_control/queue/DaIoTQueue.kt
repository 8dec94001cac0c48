/*
 * Wraps Rx Completable, Observable and Single sources, each with a TaskState.RetryPolicy that
 * defaults to a new DefaultRetryPolicy, and hands back the same Rx type; cancelAll takes no
 * arguments.
 */
package com.philips.cl.daconnect.device_control.queue

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface DaIoTQueue {

    fun enqueue(completable: Completable, retryPolicy: TaskState.RetryPolicy = DefaultRetryPolicy()): Completable

    fun <T : Any> enqueue(observable: Observable<T>, retryPolicy: TaskState.RetryPolicy = DefaultRetryPolicy()): Observable<T>

    fun <T : Any> enqueue(single: Single<T>, retryPolicy: TaskState.RetryPolicy = DefaultRetryPolicy()): Single<T>

    fun cancelAll()

}
