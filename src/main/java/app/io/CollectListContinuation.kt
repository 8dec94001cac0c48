package app.io

import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import kotlinx.coroutines.flow.FlowCollector

suspend fun RecommendationLoader.collectList(collector: FlowCollector<List<Capsule>>) {
    // Emit the cached list first (if any), then the freshly loaded one.
    store.recommendationConfigHolder.cacheSource.itemList?.let {
        @Suppress("UNCHECKED_CAST")
        collector.emit(it as List<Capsule>)
    }
    // Runs even when a cached list was emitted, so collectors may receive two lists.
    val loaded = loadList()
    collector.emit(loaded)
}
