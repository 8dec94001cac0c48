/*
 * Wraps an RxJava Completable so TaskFactory.createTask can pick its branch by type.
 */
package com.philips.cl.daconnect.device_control.queue

import io.reactivex.rxjava3.core.Completable

data class CompletableType(val completable: Completable) : UiHelpersKt()
