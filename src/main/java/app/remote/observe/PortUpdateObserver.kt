/*
 * Forwards port-data maps from a stream to a PortObserver: each map goes to onPortUpdate, errors
 * are logged and then forwarded, and completion is forwarded and then logged. The emitter given to
 * the constructor must be a PortObserver, or each callback fails on the cast.
 */
package app.remote.observe

import io.reactivex.rxjava3.core.ObservableEmitter
import logging.AppLogger
import observable.PortObserver
import observers.DisposableStreamObserver

internal class PortUpdateObserver(private val observer: ObservableEmitter<Map<String, Any?>>) : DisposableStreamObserver<Map<String, Any?>>() {

    override fun onNext(portData: Map<String, Any?>) {
        (observer as PortObserver).onPortUpdate(portData)
    }

    override fun onError(e: Throwable) {
        AppLogger.setTag("MQTT-remote");AppLogger.error( "observePortUpdates onError -> $e")
        (observer as PortObserver).onError(e)
    }

    override fun onComplete() {
        (observer as PortObserver).onComplete()
        AppLogger.setTag("MQTT-remote");AppLogger.info( "observePortUpdates onComplete")
    }
}
