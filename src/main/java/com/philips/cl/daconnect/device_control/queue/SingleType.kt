/*
 * Wraps an RxJava Single of any value type so TaskFactory.createTask can dispatch on it.
 */
package com.philips.cl.daconnect.device_control.queue

import io.reactivex.rxjava3.core.Single

data class SingleType(val single: Single<*>) : UiHelpersKt()
