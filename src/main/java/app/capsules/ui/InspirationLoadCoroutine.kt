/*
 * Loads capsules for the screen. After reloadCapsules, and unless an error state is set, it
 * collects uiState and hands each new capsule list to onCapsulesCollected.
 */
package app.capsules.ui

import app.specials.collectFlowSource
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

internal suspend fun CapsuleListViewModel.loadInspiration(doubleOnly: Boolean) {
    // Read by onCapsulesCollected to decide whether to apply the double-size filter.
    pendingUpdate = doubleOnly
    reloadCapsules()
    if (errorMessageState.value != null) return
    // onStart emits true ahead of uiState's own values, and transformLatest cancels the previous
    // source whenever a new value arrives.
    val source = uiState.onStart { emit(true) }
    source
        .transformLatest { collectFlowSource(2, this@loadInspiration, it) }
        .collectLatest { capsules -> onCapsulesCollected(capsules as List<Capsule>) }
}
