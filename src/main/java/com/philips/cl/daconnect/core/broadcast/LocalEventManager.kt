/*
 * Sends in-process events through one shared subject. Callers push events with publishEvent and
 * listen through observeEvents. Once setupEventManager registers this object with the process
 * lifecycle, the app moving to the foreground or background is published as InForegroundEvent or
 * InBackgroundEvent. Each publish is also logged with the event's class name.
 */
package com.philips.cl.daconnect.core.broadcast

import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.rxjava3.core.Observable
import logging.AppLogger
import io.reactivex.rxjava3.subjects.PublishSubject

@Keep
internal class LocalEventManager : EventManager<LocalEvent>, DefaultLifecycleObserver {

    /**
     * A PublishSubject keeps no history, so a subscriber only sees events published after it
     * subscribes.
     */
    private val localBroadcastSubject = PublishSubject.create<LocalEvent>()

    override fun publishEvent(event: LocalEvent) {
        localBroadcastSubject.onNext(event)
        AppLogger.e("LocalEvent published -> ${event.javaClass.simpleName}")
    }

    override fun observeEvents(): Observable<LocalEvent> = localBroadcastSubject

    /** Follows the app's process lifecycle, so foreground and background show up as events. */
    fun setupEventManager() {
        // Lifecycle observers must be added on the main thread. If the app is already started,
        // onStart is delivered right away, which publishes an InForegroundEvent immediately.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        publishEvent(InForegroundEvent)
    }

    override fun onStop(owner: LifecycleOwner) {
        publishEvent(InBackgroundEvent)
    }
}
