package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * A view model's one-off events (a channel read as a flow): each event reaches one collector once.
 */
class EventFlow<T>(private val flow: Flow<T>) : Flow<T> by flow {

    /**
     * Collects on the main thread without redispatching, so an event taken from the channel is
     * handed to the collector before the lifecycle can stop it and is never lost in between.
     */
    suspend fun collectSafely(collector: FlowCollector<in T>) {
        withContext(Dispatchers.Main.immediate) {
            flow.collect(collector)
        }
    }
}
