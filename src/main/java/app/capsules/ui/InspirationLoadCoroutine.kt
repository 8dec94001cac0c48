package app.capsules.ui

import app.specials.FlowSourceCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

internal suspend fun CapsuleListViewModel.loadInspiration(doubleOnly: Boolean) {
    pendingUpdate = doubleOnly
    reloadCapsules()
    // Once content exists, the existing collection keeps running and no second one is started.
    if (contentState.value != null) return
    val source = uiState.onStart(InspirationOnStart(this))
    source
        .transformLatest(FlowSourceCollector(2, null, this))
        .collectLatest { capsules -> onCapsulesCollected(capsules) }
}
