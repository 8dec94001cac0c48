package flowutil

import appstate.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether the machine is to be observed (kind 1): while the app is in the foreground and a user is signed in. */
class FlowCombiner(private val source: Flow<Pair<AppState, Boolean>>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect { (state, signedIn) -> collector.emit(state == AppState.FOREGROUND && signedIn) }
}
