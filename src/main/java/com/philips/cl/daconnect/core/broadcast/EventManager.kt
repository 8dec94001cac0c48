/*
 * Contract for publishing events of one type and observing them as a stream.
 */
package com.philips.cl.daconnect.core.broadcast

import io.reactivex.rxjava3.core.Observable

internal interface EventManager<T : Any> {
    fun publishEvent(event: T)
    fun observeEvents(): Observable<T>
}
