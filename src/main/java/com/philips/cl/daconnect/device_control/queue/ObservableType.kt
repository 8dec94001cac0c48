/*
 * Wraps an RxJava Observable of any element type so TaskFactory.createTask can dispatch on it.
 */
package com.philips.cl.daconnect.device_control.queue

import io.reactivex.rxjava3.core.Observable

data class ObservableType(val observable: Observable<*>) : UiHelpersKt()
