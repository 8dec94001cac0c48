package app.flow2

import android.app.Activity
import kotlinx.coroutines.flow.distinctUntilChanged

class WindowLayoutCollector(
    val repository: WindowLayoutRepository,
    val activity: Activity,
) {

    /**
     * Suspends until the layout flow ends or the calling coroutine is cancelled.
     */
    suspend fun run() {
        val tracker = repository.tracker
        // Keeps only the folding feature of each layout and drops repeats.
        ForwardingFlow(upstream = tracker.windowLayoutInfo(activity), context = repository, kind = 0)
            .distinctUntilChanged()
            .collect(WindowFeatureCollector(repository, 0))
    }
}
