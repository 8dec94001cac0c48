/*
 * Emits the cached special selection when present, then always emits a freshly loaded list, which
 * also replaces the cached one.
 */
package app.brew2

import kotlinx.coroutines.flow.FlowCollector

class RecommendationFlowCollector(
    private val repository: RecommendationRepository,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val special = repository.repository.drinkCache.cacheSource.specialSelection
        if (special != null) {
            collector.emit(special)
        }
        collector.emit(repository.loadRecommendations())
    }
}
